package app.match.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The fragment argument is not stored. t() always returns the single pair name=BOWLER.
 */
public class BowlerRequest extends c.a.b.a.m {
    public BowlerRequest(RankingDetailsFragment2 rankingDetailsFragment, int i, String str, c.a.b.t.b_2 bVar, c.a.b.t.a_2 aVar) {
        super(i, str, bVar, aVar);
    }

    @Override
    public Map<String, String> t() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("name", "BOWLER");
        return hashMap;
    }
}
