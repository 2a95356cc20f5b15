package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * The health reports' endpoints (seed report.json): report types and categories, a person's reports
 * by template and year, family binds, registering for another person with picture and SMS codes,
 * and uploading a paper report. The signed-in user is the account logged in (main.json's "loggedIn"), the
 * seed's "user" while nobody is.
 */
final class ReportRoutes {
    private static final String API = "/api/appinteface/";
    private static final List<String> RELATIONS = Arrays.asList("myself", "mate", "child", "parent", "relative", "friend", "colleague", "others");
    private static final Random RANDOM = new Random();

    private ReportRoutes() {
    }

    static void register(StandInServer server) {
        JSONObject report = server.data("report");
        JSONObject main = server.data("main");
        Supplier<String> me = () -> main.getString("loggedIn") == null ? report.getString("user") : main.getString("loggedIn");
        server.on(API + "apphomePage/toIndexThree", request -> Reply.ok("0", with("dayCategoryList", report.getJSONArray("types"))));
        server.on(API + "appHealthReport/getFirstHealthCates", request -> {
            String showUuid = or(request.param("showUuid"), me.get());
            String type = request.param("showType");
            Map<String, Integer> counts = new TreeMap<>();
            for (JSONObject template : list(report, "templates", t -> type.isEmpty() || type.equals(t.getString("type")))) {
                counts.merge(template.getString("parent"), reports(report, showUuid, template.getString("templateId"), "").size(), Integer::sum);
            }
            JSONArray cates = new JSONArray();
            counts.forEach((name, count) -> cates.add(item("name", name, "count", String.valueOf(count))));
            JSONObject data = with("firstCates", cates);
            data.put("callDoctor", list(report, "doctors", d -> showUuid.equals(d.getString("customerUuid"))));
            data.put("contentList", report.getJSONArray("contents"));
            data.put("healthmanageAd", report.getJSONArray("ads"));
            data.put("hotData", report.getJSONArray("goods"));
            return Reply.ok("0000", data);
        });
        server.on(API + "appHealthReport/getSecondHealthCates", request -> {
            JSONArray cates = new JSONArray();
            for (JSONObject template : list(report, "templates", t -> request.param("parentMenuName").equals(t.getString("parent")))) {
                JSONObject cate = item("name", template.getString("name"), "templateId", template.getString("templateId"));
                cate.put("basicTemp", template.getString("basicTemp"));
                cate.put("count", String.valueOf(reports(report, or(request.param("showUuid"), me.get()), template.getString("templateId"), "").size()));
                cates.add(cate);
            }
            return Reply.ok("0000", with("secondCates", cates));
        });
        StandInServer.Route years = request -> {
            JSONObject template = first(list(report, "templates", t -> t.getString("templateId").equals(request.param("templateId"))));
            if (template == null) {
                return Reply.fail("1001", "报告模板不存在");
            }
            Map<String, Integer> counts = new TreeMap<>((a, b) -> b.compareTo(a));
            for (JSONObject one : reports(report, or(request.param("showUuid"), me.get()), template.getString("templateId"), "")) {
                counts.merge(one.getString("time").substring(0, 4), 1, Integer::sum);
            }
            JSONArray list = new JSONArray();
            counts.forEach((year, count) -> list.add(item("year", year, "count", String.valueOf(count))));
            JSONObject data = item("name", template.getString("name"), "templateId", template.getString("templateId"));
            data.put("list", list);
            return Reply.ok("0000", data);
        };
        server.on(API + "appHealthReport/getAllYearsAllReportbyList", years);
        server.on(API + "appHealthReport/getOneTypeReport", years);
        server.on(API + "appHealthReport/getHealthReportList", request -> {
            JSONArray list = new JSONArray();
            for (JSONObject one : reports(report, or(request.param("showUuid"), me.get()), request.param("templateId"), request.param("chooseYear"))) {
                JSONObject row = item("uuid", one.getString("uuid"), "time", one.getString("time"));
                row.put("address", one.getString("address"));
                row.put("name", first(list(report, "templates", t -> t.getString("templateId").equals(one.getString("templateId")))).getString("name"));
                list.add(row);
            }
            return Reply.ok("0000", list);
        });
        server.on(API + "appHealthReport/healthRemind", request -> {
            String who = or(request.param("showCustomerUuid"), me.get());
            return Reply.ok("0000", with("newHealthyMessageList", list(report, "messages", m -> who.equals(m.getString("customerUuid")))));
        });
        server.on(API + "appHealthReport/findDoctorAdviceList", request ->
                Reply.ok("0000", list(report, "messages", m -> me.get().equals(m.getString("customerUuid")))));
        server.on(API + "appHealthReport/findDoctorAdviceDetail", request ->
                Reply.ok("0000", first(list(report, "messages", m -> m.getString("uuid").equals(request.param("messageUuid"))))));
        server.on(API + "innerMessageNew/getNoticeCount", request -> {
            String who = or(request.param("customerBindUuid"), me.get());
            return Reply.ok("0000", with("count", list(report, "messages", m -> who.equals(m.getString("customerUuid"))).size()));
        });
        server.on(API + "appFamilyDoctor/removeContractFamilyDoctor", request -> {
            String who = or(request.param("showCustomerUuid"), me.get());
            boolean removed = report.getJSONArray("doctors").removeIf(d -> ((JSONObject) d).getString("uuid").equals(request.param("doctorId"))
                    && who.equals(((JSONObject) d).getString("customerUuid")));
            return removed ? Reply.ok("0000", null) : Reply.fail("1001", "未签约该医生");
        });

        server.on(API + "appHealthReport/getBindList", request -> {
            int relation = RELATIONS.indexOf(request.param("showType"));
            JSONObject data = new JSONObject(true);
            data.put("customerInfos", binds(report, b -> me.get().equals(b.getString("master")) && "bound".equals(b.getString("state"))
                    && (relation <= 0 || String.valueOf(relation).equals(b.getString("bindType"))), "sub"));
            data.put("masterCustomerInfos", binds(report, b -> me.get().equals(b.getString("sub")) && "bound".equals(b.getString("state")), "master"));
            data.put("subCustomerInfos", binds(report, b -> me.get().equals(b.getString("sub")) && "apply".equals(b.getString("state")), "master"));
            return Reply.ok("0000", data);
        });
        server.on(API + "appHealthBind/handleBindApply", request -> {
            JSONObject bind = first(list(report, "binds", b -> b.getString("messUuid").equals(request.param("messUuid"))
                    && b.getString("master").equals(request.param("masterUser")) && me.get().equals(b.getString("sub")) && "apply".equals(b.getString("state"))));
            if (bind == null) {
                return Reply.fail("1001", "申请不存在");
            }
            if ("1".equals(request.param("type"))) {
                bind.put("state", "bound");
            } else {
                report.getJSONArray("binds").remove(bind);
            }
            return Reply.ok("0000", null);
        });
        server.on(API + "appHealthBind/findBindPeopleInfo", request -> {
            JSONObject person = first(list(report, "people", p -> p.getString("idCard").equalsIgnoreCase(request.param("idCard"))));
            if (person == null || me.get().equals(person.getString("uuid"))) {
                return Reply.fail("1001", person == null ? "该身份证未注册" : "不能绑定自己");
            }
            JSONObject data = item("uuid", person.getString("uuid"), "realName", person.getString("realName"));
            data.put("idCard", person.getString("idCard"));
            return Reply.ok("0000", data);
        });
        server.on(API + "appHealthBind/applyBind", request -> {
            String sub = request.param("subUserUuid");
            if (first(list(report, "people", p -> p.getString("uuid").equals(sub) && p.getString("idCard").equalsIgnoreCase(request.param("idCard")))) == null) {
                return Reply.fail("1001", "绑定人信息有误");
            }
            if (first(list(report, "binds", b -> me.get().equals(b.getString("master")) && sub.equals(b.getString("sub")))) != null) {
                return Reply.fail("1002", "已申请绑定该用户");
            }
            bind(report, me.get(), sub, request.param("nickName"), request.param("bindType"), "apply");
            return Reply.ok("0000", null);
        });
        server.on(API + "appHealthBind/unbind", request -> {
            String other = request.param("subUserUuid");
            boolean removed = report.getJSONArray("binds").removeIf(b -> "bound".equals(((JSONObject) b).getString("state"))
                    && (me.get().equals(((JSONObject) b).getString("master")) && other.equals(((JSONObject) b).getString("sub"))
                    || other.equals(((JSONObject) b).getString("master")) && me.get().equals(((JSONObject) b).getString("sub"))));
            return removed ? Reply.ok("0000", null) : Reply.fail("1001", "未绑定该用户");
        });
        server.on(API + "appHealthBind/editBindNickName", request -> {
            JSONObject bind = first(list(report, "binds", b -> me.get().equals(b.getString("master")) && b.getString("sub").equals(request.param("subUserUuid"))));
            if (bind == null || request.param("editNickName").isEmpty()) {
                return Reply.fail("1001", "未绑定该用户");
            }
            bind.put("nickName", request.param("editNickName"));
            return Reply.ok("0000", with("nickName", bind.getString("nickName")));
        });

        StandInServer.Route pictureCode = request -> {
            String code = "";
            for (int i = 0; i < 4; i++) {
                code += "ABCDEFGHJKMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(31));
            }
            report.put("pictureCode", code);
            BufferedImage image = new BufferedImage(96, 36, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(Color.WHITE);
            graphics.fillRect(0, 0, 96, 36);
            graphics.setColor(new Color(0x1565C0));
            graphics.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
            graphics.drawString(code, 12, 27);
            graphics.dispose();
            return Reply.png(image);
        };
        server.on(API + "appHealthBind/getPictureCode", pictureCode);
        server.on(API + "appHealthBind/getInsteadPictureCode", pictureCode);
        server.on(API + "appHealthBindNew/sendMobileCode", request -> {
            if (report.getString("pictureCode").isEmpty() || !report.getString("pictureCode").equalsIgnoreCase(request.param("pictureCode"))) {
                return Reply.fail("1001", "图形验证码错误");
            }
            report.getJSONObject("mobileCodes").put(request.param("mobile"), String.valueOf(100000 + RANDOM.nextInt(900000)));
            return Reply.envelope("0", "验证码已发送", null);
        });
        server.on(API + "appHealthBindNew/insteadRegister", request -> {
            String mobileCode = report.getJSONObject("mobileCodes").getString(request.param("mobile"));
            if (mobileCode == null || !mobileCode.equals(request.param("mobileCode"))) {
                return Reply.fail("1002", "短信验证码错误");
            }
            JSONObject known = first(list(report, "people", p -> p.getString("idCard").equalsIgnoreCase(request.param("idCard"))));
            if (known != null) {
                return Reply.envelope("5004", "该身份证已注册", known.getString("realName").charAt(0) + "**已注册,请直接申请绑定");
            }
            JSONObject person = item("uuid", "c" + (10000 + report.getJSONArray("people").size() + 1), "realName", request.param("realName"));
            person.put("idCard", request.param("idCard"));
            person.put("mobile", request.param("mobile"));
            report.getJSONArray("people").add(person);
            report.getJSONObject("mobileCodes").remove(request.param("mobile"));
            bind(report, me.get(), person.getString("uuid"), request.param("realName"), String.valueOf(RELATIONS.indexOf(request.param("showType"))), "bound");
            return Reply.ok("0", with("uuid", person.getString("uuid")));
        });
        server.on(API + "appHealthBindNew/toInsteadRegister", request -> Reply.ok("0", null));

        server.on(API + "appHealthReport/toAddPhotoReport", request -> {
            JSONObject template = first(list(report, "templates", t -> t.getString("templateId").equals(request.param("templateId"))));
            return template == null ? Reply.fail("1001", "报告模板不存在") : Reply.ok("0000", with("templateDetailList", template.getJSONArray("details")));
        });
        server.on("/api/appuploadfile/appHealthReport/uploadFilePhone", request -> {
            JSONArray pictures = new JSONArray();
            for (String part : request.files.keySet().stream().filter(name -> name.startsWith("myfiles")).sorted().collect(Collectors.toList())) {
                String name = "img" + (report.getJSONArray("uploads").size() + 1) + ".png";
                report.getJSONArray("uploads").add(name);
                pictures.add(item("name", name, "count", String.valueOf(request.files.get(part).length)));
            }
            return pictures.isEmpty() ? Reply.fail("1001", "请选择图片") : Reply.ok("0000", with("pictureModel", pictures));
        });
        server.on(API + "appHealthReport/addPhotoReport", request -> {
            List<String> images = Arrays.asList(request.param("imgNames").split(","));
            if (!request.param("physicTime").matches("\\d{4}-\\d{2}-\\d{2}") || !report.getJSONArray("uploads").containsAll(images)
                    || first(list(report, "templates", t -> t.getString("templateId").equals(request.param("templateId")))) == null) {
                return Reply.fail("1001", "报告信息不完整");
            }
            JSONObject added = item("uuid", "r" + (100 + report.getJSONArray("reports").size() + 1), "showUuid", me.get());
            added.put("templateId", request.param("templateId"));
            added.put("time", request.param("physicTime"));
            added.put("address", request.param("physicAddress"));
            added.put("imgNames", images);
            report.getJSONArray("reports").add(added);
            return Reply.ok("0000", with("reportUuid", added.getString("uuid")));
        });
    }

    /** A person's reports of one template (all when empty), of one year (all when empty). */
    private static List<JSONObject> reports(JSONObject report, String showUuid, String templateId, String year) {
        return list(report, "reports", r -> showUuid.equals(r.getString("showUuid")) && (templateId.isEmpty() || templateId.equals(r.getString("templateId")))
                && r.getString("time").startsWith(year));
    }

    /** The people of the matching binds, seen from the other side ("sub" or "master"). */
    private static JSONArray binds(JSONObject report, Predicate<JSONObject> which, String side) {
        JSONArray people = new JSONArray();
        for (JSONObject bind : list(report, "binds", which)) {
            JSONObject person = first(list(report, "people", p -> p.getString("uuid").equals(bind.getString(side))));
            JSONObject row = item("uuid", person.getString("uuid"), "name", person.getString("realName"));
            row.put("nickName", bind.getString("nickName"));
            row.put("messUuid", bind.getString("messUuid"));
            people.add(row);
        }
        return people;
    }

    private static void bind(JSONObject report, String master, String sub, String nickName, String bindType, String state) {
        JSONObject bind = item("master", master, "sub", sub);
        bind.put("nickName", nickName);
        bind.put("bindType", bindType);
        bind.put("state", state);
        bind.put("messUuid", "b" + (report.getJSONArray("binds").size() + 1) + RANDOM.nextInt(1000));
        report.getJSONArray("binds").add(bind);
    }

    private static List<JSONObject> list(JSONObject report, String name, Predicate<JSONObject> which) {
        return report.getJSONArray(name).toJavaList(JSONObject.class).stream().filter(which).collect(Collectors.toList());
    }

    private static JSONObject first(List<JSONObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private static JSONObject item(String key, String value, String key2, String value2) {
        JSONObject item = new JSONObject(true);
        item.put(key, value);
        item.put(key2, value2);
        return item;
    }

    private static JSONObject with(String key, Object value) {
        JSONObject data = new JSONObject(true);
        data.put(key, value);
        return data;
    }

    private static String or(String value, String otherwise) {
        return value.isEmpty() ? otherwise : value;
    }
}
