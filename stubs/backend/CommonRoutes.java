/*
 * Only the api getSwitchs is answered; any other api fails with 404.
 */
package backend;

/** The app-wide endpoints: the feature switches (seed common.json). */
final class CommonRoutes {
    private CommonRoutes() {
    }

    static void register(StandInServer server) {
        server.on("/router/ucenter/rest.do", request -> "getSwitchs".equals(request.param("api"))
                ? Reply.ok("0", server.data("common").getJSONArray("switchs"))
                : Reply.fail("404", "unknown api " + request.param("api")));
    }
}
