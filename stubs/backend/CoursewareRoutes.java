/*
 * Serves the courseware routes from the seed courseware data, with one set of edit, save and
 * delete routes per course kind, and the video cloud routes, which reply in the cloud's own code,
 * msg and ret form. Creating a user or preset and starting an upload add to the shared lists, so
 * later lookups find them.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The doctor's courseware (seed courseware.json): the courses of family doctors (userType "1") and
 * experts ("2"), and the NetEase video cloud's endpoints, answered from its users, transcoding
 * presets, uploads and videos in the cloud's own answer {"code": 200, "msg", "ret"}.
 */
final class CoursewareRoutes {
    private CoursewareRoutes() {
    }

    static void register(StandInServer server) {
        JSONObject data = server.data("courseware");
        server.on("/api/appinteface/familydoctor/train/toMyCourse", request -> {
            JSONArray courses = new JSONArray();
            for (Object course : data.getJSONArray("courses")) {
                if (request.param("doctorId").equals(((JSONObject) course).getString("doctorId"))
                        && request.param("userType").equals(((JSONObject) course).getString("userType"))) {
                    courses.add(course);
                }
            }
            JSONObject list = new JSONObject();
            list.put("courseList", courses);
            return Reply.ok("0000", list);
        });
        kind(server, data, "familydoctor/train/", "1", "serviceSetModel", "update", "serviceSet", "deleteFamilyService");
        kind(server, data, "appexpertdoctortraincontroller/", "2", "detailModel", "updatezhibo", "detailModel", "deleteHospitalService");

        server.on("/app/vod/thirdpart/user/create", request -> {
            if (request.param("accid").isEmpty()) {
                return cloud(400, "accid不能为空", null);
            }
            JSONObject user = find(data.getJSONArray("users"), "accid", request.param("accid"));
            if (user == null) {
                user = new JSONObject();
                user.put("accid", request.param("accid"));
                user.put("type", request.param("type"));
                data.getJSONArray("users").add(user);
            }
            return cloud(200, null, user);
        });
        server.on("/app/vod/preset/create", request -> {
            JSONObject preset = find(data.getJSONArray("presets"), "presetName", request.param("presetName"));
            if (preset == null) {
                preset = new JSONObject();
                preset.putAll(request.params);
                preset.put("presetId", data.getJSONArray("presets").size() + 1);
                data.getJSONArray("presets").add(preset);
            }
            return cloud(200, null, preset);
        });
        server.on("/app/vod/upload/init", request -> {
            String name = request.param("originFileName");
            if (name.isEmpty() || find(data.getJSONArray("presets"), "presetId", request.intParam("presetId", -1)) == null) {
                return cloud(400, "文件名或转码预设无效", null);
            }
            JSONArray videos = data.getJSONArray("videos");
            // A vid is 1001 plus the count of videos held, so the first upload into an empty list
            // gets 1001.
            String vid = String.valueOf(1001 + videos.size());
            JSONObject upload = new JSONObject();
            upload.put("bucket", "vod");
            upload.put("object", "vod/" + vid + "/" + name);
            upload.put("vid", vid);
            data.getJSONArray("uploads").add(upload);
            JSONObject video = new JSONObject();
            video.put("vid", vid);
            video.put("presetId", request.intParam("presetId", -1));
            video.put("videoName", name);
            video.put("origUrl", "https://vod.app.example/" + upload.getString("object"));
            videos.add(video);
            return cloud(200, null, upload);
        });
        server.on("/app/vod/video/get", request -> {
            JSONObject video = find(data.getJSONArray("videos"), "vid", request.param("vid"));
            return video == null ? cloud(404, "视频不存在", null) : cloud(200, null, video);
        });
        server.on("/app/vod/snapshot/create", request -> {
            JSONObject video = find(data.getJSONArray("videos"), "vid", request.param("vid"));
            if (video == null) {
                return cloud(404, "视频不存在", null);
            }
            // The snapshot url drops the original's extension and adds the offset: a.mp4 with
            // offset 5 gives a_5.jpg.
            video.put("snapshotUrl", video.getString("origUrl").replaceFirst("\\.\\w+$", "") + "_" + request.param("offset") + ".jpg");
            return cloud(200, null, video);
        });
    }

    /** One kind of course (family or expert): its edit info, save and delete under the base path. */
    private static void kind(StandInServer server, JSONObject data, String base, String userType,
                             String infoKey, String update, String updateKey, String delete) {
        String api = "/api/appinteface/" + base;
        server.on(api + "toUpdate", request -> {
            JSONObject course = course(data, userType, request.param("serviceUuid"));
            JSONObject info = new JSONObject();
            info.put(infoKey, course);
            return course == null ? Reply.fail("1001", "课件不存在") : Reply.ok("0000", info);
        });
        server.on(api + update, request -> {
            JSONObject bean = JSON.parseObject(request.param(updateKey));
            JSONObject course = bean == null ? null : course(data, userType, bean.getString("uuid"));
            if (course == null || !course.getString("doctorId").equals(request.param("doctorId"))) {
                return Reply.fail("1001", "课件不存在");
            }
            course.putAll(bean);
            course.put("videoUrl", request.param("url"));
            return Reply.ok("0000", null);
        });
        server.on(api + delete, request -> {
            JSONObject course = course(data, userType, request.param("serviceId"));
            if (course == null) {
                return Reply.fail("1001", "课件不存在");
            }
            JSONObject answer = new JSONObject();
            if (course.getIntValue("students") > 0) {
                answer.put("msg", "已有" + course.getIntValue("students") + "位学员学习，不能删除");
                return Reply.envelope("2020", "", answer);
            }
            data.getJSONArray("courses").remove(course);
            answer.put("ret", "success");
            return Reply.ok("0000", answer);
        });
    }

    private static JSONObject course(JSONObject data, String userType, String uuid) {
        JSONObject course = find(data.getJSONArray("courses"), "uuid", uuid);
        return course != null && userType.equals(course.getString("userType")) ? course : null;
    }

    private static JSONObject find(JSONArray items, String key, Object value) {
        for (Object item : items) {
            if (value.equals(((JSONObject) item).get(key))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private static Reply cloud(int code, String msg, JSONObject ret) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("ret", ret);
        return Reply.raw("application/json;charset=UTF-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
    }
}
