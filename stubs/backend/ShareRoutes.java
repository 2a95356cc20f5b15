package backend;

import com.alibaba.fastjson.JSONObject;

/**
 * The share endpoints: an article's share page (the articles of seed details.json), the share poster made
 * for an article or live room (kept in "posters"), and a newsletter's audio ("newsletterAudio").
 */
final class ShareRoutes {
    private ShareRoutes() {
    }

    static void register(StandInServer server) {
        JSONObject share = server.data("share");
        JSONObject details = server.data("details");
        server.on("/api/homePage/v0/toArticleShare/app", request -> {
            JSONObject article = MainRoutes.find(details.getJSONArray("articles"), "id", request.param("id"));
            if (article == null) {
                return Reply.fail("1", "文章不存在");
            }
            JSONObject info = new JSONObject(true);
            info.put("toUrl", share.getString("shareBase") + article.getString("id") + "?channel=" + request.param("channelUuid"));
            info.put("titleText", article.getString("title"));
            info.put("titleCon", article.getString("abstract").replaceAll("<[^>]+>", ""));
            info.put("imgUrl", article.getString("image"));
            info.put("action", request.param("action"));
            return Reply.ok("0", info);
        });
        server.on("/api/homePage/v0/doAppArticleShare/app", request -> {
            if (request.param("id").isEmpty()) {
                return Reply.fail("1", "缺少id");
            }
            JSONObject poster = new JSONObject(true);
            poster.put("posterImgPath", share.getString("posterBase") + request.param("id") + ".png");
            poster.put("toUrl", request.param("toUrl"));
            share.getJSONArray("posters").add(poster);
            return Reply.ok("0", poster);
        });
        server.on("/api/newsletter/v0/newsletterAudio/app", request -> {
            String audio = share.getJSONObject("newsletterAudio").getString(request.param("articleUuid"));
            return audio == null ? Reply.fail("1", "暂无音频") : Reply.ok("200", audio);
        });
    }
}
