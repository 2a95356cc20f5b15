package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The live rooms and videos that viewers watch (seed live.json, products from products.json):
 * visits with their heartbeat, stream state, coupons and their collection, the rooms' and videos'
 * products, likes, counters and shares. The anchors are the authors of AuthorRoutes; a video's
 * praise is set by DetailsRoutes' identityOperation.
 */
final class LiveRoutes {
    private LiveRoutes() {
    }

    static void register(StandInServer server) {
        JSONObject live = server.data("live");
        JSONObject shop = server.data("products");
        String studio = "/api/CTerminalStudio/v0/";
        server.on("/api/visit/v0/createLiveVisitHistory/app", request -> {
            if (find(live, "rooms", "id", request.param("liveId")) == null) {
                return Reply.fail("1", "直播间不存在");
            }
            JSONObject visit = new JSONObject();
            visit.put("uuid", UUID.randomUUID().toString());
            visit.put("liveId", request.param("liveId"));
            visit.put("source", request.param("source"));
            visit.put("device", request.param("device"));
            visit.put("seconds", 0);
            live.getJSONArray("visits").add(visit);
            JSONObject data = new JSONObject();
            data.put("uuid", visit.getString("uuid"));
            data.put("unitTime", live.getIntValue("unitTime"));
            return Reply.ok("0", data);
        });
        server.on("/api/visit/v0/updLiveVisitHistoryHeartbeat/app", request -> {
            JSONObject visit = find(live, "visits", "uuid", request.param("uuid"));
            if (visit == null) {
                return Reply.fail("1", "访问记录不存在");
            }
            visit.put("seconds", visit.getIntValue("seconds") + request.intParam("unitTime", 0));
            return Reply.ok("0", null);
        });
        server.on("/api/media/v0/liveStatus/app", request -> {
            JSONObject room = find(live, "rooms", "groupId", request.param("streamName"));
            if (room == null) {
                return Reply.fail("1", "直播流不存在");
            }
            JSONObject data = new JSONObject();
            data.put("status", room.getIntValue("status"));
            return Reply.ok("0", data);
        });
        server.on(studio + "getVideoDataById/app", request -> {
            JSONObject video = find(live, "videos", "id", request.param("id"));
            return video == null ? Reply.fail("1", "视频不存在") : Reply.ok("0", video);
        });
        server.on(studio + "couponList/app", request -> {
            JSONObject room = find(live, "rooms", "id", request.param("id"));
            List<Object> coupons = new ArrayList<>();
            for (Object no : room == null ? new JSONArray() : room.getJSONArray("coupons")) {
                coupons.add(find(live, "coupons", "cashCouponNo", (String) no));
            }
            return Reply.ok("0", page(coupons, request));
        });
        server.on(studio + "couponRedemption/app", request -> {
            JSONObject room = find(live, "rooms", "id", request.param("id"));
            String no = request.param("cashCouponNo");
            if (room == null || !room.getJSONArray("coupons").contains(no)) {
                return Reply.fail("1", "优惠券不存在");
            }
            JSONArray collected = live.getJSONArray("collected");
            if (collected.contains(no)) {
                return Reply.fail("1", "已领取过该优惠券");
            }
            collected.add(no);
            return Reply.ok("0", no);
        });
        server.on(studio + "popupWindow/app", request -> {
            JSONObject room = find(live, "rooms", "id", request.param("id"));
            JSONArray products = room == null ? new JSONArray() : room.getJSONArray("products");
            List<Object> rows = new ArrayList<>();
            for (int i = 0; i < products.size(); i++) {
                rows.add(popup(shop, products.getString(i), i + 1));
            }
            return Reply.ok("0", page(rows, request));
        });
        server.on(studio + "popupWindowDetails/app", request -> {
            JSONObject room = find(live, "rooms", "id", request.param("id"));
            int index = room == null ? -1 : room.getJSONArray("products").indexOf(request.param("productUuid"));
            return index < 0 ? Reply.fail("1", "商品不在直播间") : Reply.ok("0", popup(shop, request.param("productUuid"), index + 1));
        });
        server.on("/api/video/recommendProduct/v0/getAlreadyRecommendProducts/app", request -> {
            JSONObject video = find(live, "videos", "id", request.param("videoUuid"));
            List<Object> products = new ArrayList<>();
            for (Object uuid : video == null ? new JSONArray() : video.getJSONArray("products")) {
                JSONObject product = product(shop, (String) uuid);
                if (product.getString("productName").contains(request.param("keyWords"))) {
                    products.add(product);
                }
            }
            return Reply.ok("0", page(products, request));
        });
        server.on("/api/video/recommendProduct/v0/getLiveVideoExplainProduct/app", request -> {
            JSONObject video = find(live, "videos", "id", request.param("videoUuid"));
            JSONArray explained = new JSONArray();
            if (video != null && video.getString("explaining") != null) {
                explained.add(product(shop, video.getString("explaining")));
            }
            return Reply.ok("0", explained);
        });
        server.on(studio + "amountOperation/app", request -> {
            JSONObject media = media(live, request.param("id"));
            String key = "play".equals(request.param("type")) ? "playAmount" : "forwardingAmount";
            if (media == null) {
                return Reply.fail("1", "内容不存在");
            }
            media.put(key, media.getLongValue(key) + request.intParam("count", 0));
            return Reply.ok("0", media.getLongValue(key));
        });
        server.on("/public/mediaLike/like", request -> {
            JSONObject room = find(live, "rooms", "id", request.param("mediaUuid"));
            if (room == null) {
                return Reply.fail("1", "直播间不存在");
            }
            room.put("likes", room.getLongValue("likes") + 1 + request.intParam("count", 0));
            return Reply.ok("0", String.valueOf(room.getLongValue("likes")));
        });
        server.on("/public/mediaLike/likeCount", request -> {
            JSONObject room = find(live, "rooms", "id", request.param("mediaUuid"));
            return room == null ? Reply.fail("1", "直播间不存在") : Reply.ok("0", String.valueOf(room.getLongValue("likes")));
        });
        for (String kind : new String[]{"Video", "Live", "Appointment"}) {
            server.on(studio + "to" + kind + "Share/app", request -> share(live, request.param("id"), null));
            server.on(studio + "doApp" + kind + "Share/app", request -> share(live, request.param("id"), request.param("toUrl")));
        }
        registerPlayBack(server, live);
        registerAnchor(server, live);
    }

    /** The share of a room or video: its link, title, text and cover, or with toUrl its poster. */
    private static Reply share(JSONObject live, String id, String toUrl) {
        JSONObject media = media(live, id);
        if (media == null) {
            return Reply.fail("1", "内容不存在");
        }
        JSONObject info = new JSONObject();
        info.put("toUrl", live.getString("shareHost") + id);
        info.put("titleText", media.getString("title"));
        info.put("titleCon", media.getString("introduce"));
        info.put("imgUrl", media.getString("cover"));
        if (toUrl != null) {
            info.put("posterImgPath", "https://img.example/poster/" + id + ".png?toUrl=" + toUrl);
        }
        return Reply.ok("0", info);
    }

    private static JSONObject media(JSONObject live, String id) {
        JSONObject room = find(live, "rooms", "id", id);
        JSONObject video = room != null ? room : find(live, "videos", "id", id);
        return video != null ? video : find(live, "replays", "id", id);
    }

    private static JSONObject popup(JSONObject shop, String uuid, int sortNo) {
        JSONObject popup = new JSONObject();
        popup.put("sortNo", String.valueOf(sortNo));
        popup.put("product", product(shop, uuid));
        return popup;
    }

    private static JSONObject product(JSONObject shop, String uuid) {
        JSONObject item = find(shop, "products", "uuid", uuid);
        JSONObject product = new JSONObject();
        product.put("productUuid", uuid);
        product.put("productName", item.getString("name"));
        product.put("price", item.getString("price"));
        return product;
    }

    private static JSONArray page(List<Object> list, Request request) {
        int size = request.intParam("pageSize", list.size());
        int from = Math.min(list.size(), Math.max(0, request.intParam("pageNum", 0)) * size);
        return new JSONArray(new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
    }

    private static JSONObject find(JSONObject data, String list, String key, String value) {
        for (Object item : data.getJSONArray(list)) {
            if (value != null && value.equals(((JSONObject) item).getString(key))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** A finished live's replays (seed "replays"): deleting one removes it; its share is that of the videos. */
    private static void registerPlayBack(StandInServer server, JSONObject live) {
        server.on("/api/media/v0/deleteReplay/app", request -> {
            JSONObject replay = find(live, "replays", "id", request.param("liveReplayId"));
            if (replay == null) {
                return Reply.fail("1", "回放不存在");
            }
            live.getJSONArray("replays").remove(replay);
            return Reply.ok("0", replay.getString("id"));
        });
    }

    /**
     * The anchor's side: the room's location and settings, its stream started and ended, the
     * viewers' profiles, and the viewers the anchor blacklists or mutes in a room's group.
     */
    private static void registerAnchor(StandInServer server, JSONObject live) {
        server.on("/api/CTerminalStudio/v0/uploadLocation/app", request -> {
            JSONObject room = find(live, "rooms", "id", request.param("id"));
            if (room == null) {
                return Reply.fail("1", "直播间不存在");
            }
            room.put("longitude", request.param("longitude"));
            room.put("latitude", request.param("latitude"));
            return Reply.ok("0", null);
        });
        server.on("/api/CTerminalStudio/v0/initSetting/app", request -> {
            JSONObject room = find(live, "rooms", "id", request.param("liveRoomId"));
            if (room == null) {
                return Reply.fail("1", "直播间不存在");
            }
            room.put("setting", live.getJSONObject("setting").clone());
            return Reply.ok("0", room.get("setting"));
        });
        server.on("/api/media/v0/createLiveStream/app", request -> stream(live, request.param("liveId"), 1));
        server.on("/api/media/v0/endLiveStream/app", request -> stream(live, request.param("liveId"), 3));
        server.on("/api/user/center/v0/getPersonInfo/app", request -> {
            JSONObject viewer = find(live, "viewers", "customerUuid", request.param("customerUuid"));
            return viewer == null ? Reply.fail("1", "用户不存在") : Reply.ok("0", viewer);
        });
        server.on("/api/media/v0/black_list_add/app", request -> {
            if (find(live, "rooms", "authorId", request.param("From_Account")) == null) {
                return Reply.fail("1", "主播不存在");
            }
            JSONObject entry = new JSONObject().fluentPut("From_Account", request.param("From_Account")).fluentPut("To_Account", request.param("To_Account"));
            if (!live.getJSONArray("blacklist").contains(entry)) {
                live.getJSONArray("blacklist").add(entry);
            }
            return Reply.ok("0", null);
        });
        server.on("/api/media/v0/forbid_send_msg/app", request -> {
            if (find(live, "rooms", "groupId", request.param("GroupId")) == null) {
                return Reply.fail("1", "群组不存在");
            }
            live.getJSONArray("muted").add(new JSONObject().fluentPut("GroupId", request.param("GroupId"))
                    .fluentPut("Members_Account", new JSONArray().fluentAdd(request.param("Members_Account")))
                    .fluentPut("ShutUpTime", request.param("ShutUpTime")));
            return Reply.ok("0", null);
        });
    }

    /** Starts (status 1) or ends (3) a room's stream, named by its group; answers where to push it. */
    private static Reply stream(JSONObject live, String id, int status) {
        JSONObject room = find(live, "rooms", "id", id);
        if (room == null) {
            return Reply.fail("1", "直播间不存在");
        }
        room.put("status", status);
        JSONObject data = new JSONObject();
        data.put("pushUrl", live.getString("pushHost") + room.getString("groupId"));
        data.put("streamName", room.getString("groupId"));
        data.put("mediaStatus", status);
        return Reply.ok("0", data);
    }
}
