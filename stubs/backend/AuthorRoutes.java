/*
 * Answers the author routes from the seed author data: lists are filtered by kind, search type,
 * keyword and tag, then paged, and the follow route changes an author's isFocusOn and fansAmount
 * in that shared data, so later lists and details show the change.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the author endpoints: the authors and topic columns of seed author.json, listed by
 * search type (recommended, all, followed), keyword, kind (queryType, or dataType "1" for topic
 * columns) and tag, 20 a page from page 0; follow and unfollow (which change the author's state
 * and fans); an author's details; and an author's works of one kind, paged the same way.
 */
final class AuthorRoutes {
    private static final String BASE = "/api/author/v0/";

    private AuthorRoutes() {
    }

    static void register(StandInServer server) {
        JSONObject data = server.data("author");
        JSONArray authors = data.getJSONArray("authors");
        server.on(BASE + "authorList/app", request -> {
            List<Object> found = new ArrayList<>();
            for (Object item : authors) {
                JSONObject author = (JSONObject) item;
                boolean kind = "1".equals(request.param("dataType")) ? "1".equals(author.getString("dataType"))
                        : !"1".equals(author.getString("dataType")) && (request.param("queryType").isEmpty()
                        || request.param("queryType").equals(author.getString("queryType")));
                boolean type = "recommended".equals(request.param("searchType")) ? author.getBooleanValue("recommended")
                        : !"focusOn".equals(request.param("searchType")) || author.getIntValue("isFocusOn") == 1;
                if (kind && type && author.getString("name").contains(request.param("keyWord"))
                        && (request.param("tagId").isEmpty() || request.param("tagId").equals(author.getString("tagId")))) {
                    found.add(author);
                }
            }
            return Reply.ok("0", page(found, request));
        });
        server.on(BASE + "isfocusOperation/app", request -> {
            JSONObject author = find(authors, request.param("authorId"));
            if (author == null) {
                return Reply.fail("1", "作者不存在");
            }
            int focus = request.intParam("type", 0);
            if (author.getIntValue("isFocusOn") != focus) {
                author.put("isFocusOn", focus);
                author.put("fansAmount", author.getIntValue("fansAmount") + (focus == 1 ? 1 : -1));
            }
            return Reply.ok("0", null);
        });
        server.on(BASE + "authorDetails/app", request -> {
            JSONObject author = find(authors, request.param("authorId"));
            return author == null ? Reply.fail("1", "作者不存在") : Reply.ok("0", author);
        });
        server.on(BASE + "authorRelated/app", request -> {
            JSONObject works = data.getJSONObject("works").getJSONObject(request.param("authorId"));
            String key = request.param("queryType");
            JSONArray rows = works == null || works.getJSONArray(key) == null ? new JSONArray() : works.getJSONArray(key);
            return Reply.ok("0", new JSONObject().fluentPut(key, page(rows, request)));
        });
    }

    private static JSONObject find(JSONArray authors, String authorId) {
        for (Object item : authors) {
            if (authorId.equals(((JSONObject) item).getString("authorId"))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** One page (pageNum from 0, pageSize) of the list. */
    private static JSONArray page(List<Object> list, Request request) {
        int size = request.intParam("pageSize", 20);
        // A page past the end gives an empty list: with 3 authors, pageNum 1 and pageSize 20, from
        // is min(3, 20) = 3.
        int from = Math.min(list.size(), request.intParam("pageNum", 0) * size);
        return new JSONArray(new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
    }
}
