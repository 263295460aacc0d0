/*
 * Part of the content-server stand-in (see ContentServer): the flash-sale rounds and their goods.
 */
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

class DdqRoutes {

    static final int ENDED = 0;
    static final int RUNNING = 1;
    static final int UPCOMING = 2;

    static void register(ContentServer server) {
        // ddq/rounds : the rounds of the day (start times in the "ddq" section), each in its state
        // at the server's clock: a round runs from its start until the next round's start.
        server.route("ddq/rounds", (s, params) -> {
            JsonArray times = s.section("ddq").getAsJsonArray("rounds");
            LocalTime now = LocalTime.now();
            List<JsonObject> rounds = new ArrayList<>();
            for (int i = 0; i < times.size(); i++) {
                JsonObject time = times.get(i).getAsJsonObject();
                LocalTime start = LocalTime.parse(time.get("time").getAsString());
                boolean nextStarted = i + 1 < times.size()
                        && !now.isBefore(LocalTime.parse(times.get(i + 1).getAsJsonObject().get("time").getAsString()));
                JsonObject round = new JsonObject();
                round.add("round", time.get("round"));
                round.add("round_show", time.get("time"));
                round.addProperty("status", now.isBefore(start) ? UPCOMING : nextStarted ? ENDED : RUNNING);
                rounds.add(round);
            }
            return rounds;
        });
        // ddq/goods?round= : the goods of that round.
        server.route("ddq/goods", (s, params) -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : s.goods()) {
                if (g.get("round").getAsString().equals(params.get("round"))) {
                    goods.add(g);
                }
            }
            return goods;
        });
    }
}
