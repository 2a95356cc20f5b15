package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** The health examination endpoints: banners, examination types and their examinations, hospitals and doctors (seed health.json). */
final class HealthRoutes {
    private HealthRoutes() {
    }

    static void register(StandInServer server) {
        JSONObject health = server.data("health");
        server.on("/api/appinteface/apphealthexamination/healthExaminationIndex/7e308075ec8b476cba0115ec0b6ff7dc", request -> {
            JSONObject data = new JSONObject(true);
            data.put("bannerList", health.getJSONArray("banners"));
            data.put("parentCategory", health.getJSONArray("types"));
            return Reply.ok("0000", data);
        });
        server.on("/api/appinteface/apphealthexamination/getExaminationList", request -> {
            JSONArray ofType = new JSONArray();
            for (Object examination : health.getJSONArray("examinations")) {
                if (request.param("categoryUuid").equals(((JSONObject) examination).getString("categoryUuid"))) {
                    ofType.add(examination);
                }
            }
            int size = Math.max(1, request.intParam("pageShow", 10));
            int from = Math.min(ofType.size(), (Math.max(1, request.intParam("nowPage", 1)) - 1) * size);
            JSONObject data = new JSONObject(true);
            data.put("examinationList", ofType.subList(from, Math.min(ofType.size(), from + size)));
            return Reply.ok("0000", data);
        });
        server.on("/api/appinteface/appHospitalDoctor/hospitalindex", request -> {
            JSONObject data = new JSONObject(true);
            data.put("hospitalList", health.getJSONArray("hospitals"));
            data.put("doctorList", health.getJSONArray("doctors"));
            data.put("bannerList", health.getJSONArray("hospitalBanners"));
            return Reply.ok("0000", data);
        });
    }
}
