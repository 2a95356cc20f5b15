package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the article detail endpoints: articles, newsletters, comments and replies (newest
 * first, paged by pageNum from 0 and pageSize), related articles and goods, from the seed
 * details.json; comments, likes and collections change the data for the run. A comment is the logged-in
 * account's (its login name), the seed's "user" while nobody is logged in.
 */
final class DetailsRoutes {
    private static final String BASE = "/api/homePage/v0/";

    private DetailsRoutes() {
    }

    static void register(StandInServer server) {
        JSONObject data = server.data("details");
        JSONArray articles = data.getJSONArray("articles");
        JSONArray comments = data.getJSONArray("comments");
        JSONArray replies = data.getJSONArray("replies");
        server.on(BASE + "newsDetails/app", request -> Reply.ok("0", find(articles, "id", request.param("id"))));
        server.on("/api/newsletter/v0/newsletterDetails/app",
                request -> Reply.ok("0", find(data.getJSONArray("newsletters"), "uuid", request.param("articleElectronicUuid"))));
        server.on(BASE + "newsRecommend/app", request -> Reply.ok("0", articles.stream().map(JSONObject.class::cast)
                .filter(article -> !article.getString("id").equals(request.param("id")))
                .map(article -> new JSONObject().fluentPut("id", article.get("id")).fluentPut("title", article.get("title"))
                        .fluentPut("image", article.get("image")))
                .limit(5).collect(Collectors.toList())));
        server.on(BASE + "goodsRecommend/app", request -> Reply.ok("0", data.getJSONArray("goods").stream().map(JSONObject.class::cast)
                .filter(goods -> goods.getJSONArray("articles").contains(request.param("article"))).collect(Collectors.toList())));
        server.on(BASE + "comments/app", request -> {
            List<JSONObject> found = newestFirst(comments, "newsId", request.param("id"));
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject comment : page(found, request)) {
                List<JSONObject> sons = newestFirst(replies, "commentsId", comment.getString("id"));
                page.add(new JSONObject(comment).fluentPut("sonComments", sons.subList(0, Math.min(3, sons.size()))));
            }
            return Reply.ok("0", new JSONObject().fluentPut("total", found.size()).fluentPut("commentsArray", page));
        });
        server.on(BASE + "commentsForSelf/app", request -> Reply.ok("0",
                new JSONObject().fluentPut("replyArray", page(newestFirst(replies, "commentsId", request.param("commentsId")), request))));
        server.on(BASE + "commentSubmit/app", request -> {
            JSONObject account = MainRoutes.loggedIn(server.data("main"));
            JSONObject user = account == null ? data.getJSONObject("user")
                    : new JSONObject().fluentPut("uuid", account.get("customerUuid")).fluentPut("nickName", account.get("loginName"));
            String id = "m-" + (comments.size() + replies.size() + 1);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            JSONObject posted = new JSONObject().fluentPut("id", id).fluentPut("newsId", request.param("id"))
                    .fluentPut("content", request.param("content")).fluentPut("publishedTime", time)
                    .fluentPut("praiseAmount", 0).fluentPut("praiseState", 0);
            String target = request.param("commentsId");
            JSONObject comment = find(comments, "id", target);
            JSONObject reply = find(replies, "id", target);
            if (target.isEmpty()) {
                comments.add(posted.fluentPut("nickName", user.get("nickName")));
            } else if (comment == null && reply == null) {
                return Reply.fail("1", "评论不存在");
            } else {
                replies.add(posted.fluentPut("aid", user.get("uuid")).fluentPut("aname", user.get("nickName"))
                        .fluentPut("commentsId", comment != null ? target : reply.get("commentsId"))
                        .fluentPut("bid", comment != null ? target : reply.get("aid"))
                        .fluentPut("bname", comment != null ? comment.get("nickName") : reply.get("aname"))
                        .fluentPut("level", comment != null ? "0" : "1"));
            }
            return Reply.ok("0", new JSONObject().fluentPut("publishedTime", time).fluentPut("newId", id));
        });
        server.on(BASE + "identityOperation/app", request -> {
            JSONObject liked = find(comments, "id", request.param("commendsId"));
            if (liked == null) {
                liked = find(replies, "id", request.param("commendsId"));
            }
            if (liked == null) {
                liked = find(articles, "id", request.param("id"));
            }
            if (liked == null) {
                liked = find(server.data("live").getJSONArray("videos"), "id", request.param("id"));
            }
            int state = request.intParam("type", 0);
            if (liked.getIntValue("praiseState") != state) {
                liked.put("praiseState", state);
                liked.put("praiseAmount", liked.getIntValue("praiseAmount") + (state == 1 ? 1 : -1));
            }
            return Reply.ok("0", null);
        });
        server.on(BASE + "collectionOperation/app", request -> {
            find(articles, "id", request.param("id")).put("collectionState", request.intParam("type", 0));
            return Reply.ok("0", null);
        });
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        return list.stream().map(JSONObject.class::cast).filter(item -> value.equals(item.getString(key))).findFirst().orElse(null);
    }

    private static List<JSONObject> newestFirst(JSONArray list, String key, String value) {
        return list.stream().map(JSONObject.class::cast).filter(item -> value.equals(item.getString(key)))
                .sorted(Comparator.comparing((JSONObject item) -> item.getString("publishedTime")).reversed())
                .collect(Collectors.toList());
    }

    private static List<JSONObject> page(List<JSONObject> list, Request request) {
        int size = request.intParam("pageSize", 10);
        int from = Math.min(list.size(), request.intParam("pageNum", 0) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }
}
