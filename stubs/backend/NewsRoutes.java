package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the news endpoints: the channels of seed news.json and each channel's articles (those
 * of details.json, with their time as the published date), paged by pageNum (from 1) and pageSize.
 */
final class NewsRoutes {
    private static final String BASE = "/api/homePage/v0/";

    private NewsRoutes() {
    }

    static void register(StandInServer server) {
        JSONObject news = server.data("news");
        server.on(BASE + "channelSubscription/app", request -> Reply.ok("0", news.getJSONArray("channels")));
        server.on(BASE + "newsList/app", request -> {
            List<Object> found = server.data("details").getJSONArray("articles").stream().map(JSONObject.class::cast)
                    .filter(item -> request.param("channelId").equals(item.getString("channelId")))
                    .map(item -> new JSONObject(true).fluentPutAll(item).fluentPut("publishedDate", item.get("time")))
                    .collect(Collectors.toList());
            int size = request.intParam("pageSize", found.size());
            int from = Math.min(found.size(), Math.max(0, (request.intParam("pageNum", 1) - 1) * size));
            return Reply.ok("0", new JSONArray(found.subList(from, Math.min(found.size(), from + size))));
        });
    }
}
