package cricket.score.cache;

import app.cricket.score.model.LiveMatch;

import java.util.ArrayList;

/*
 * Shared list of live matches
 */
public class ItemCache
{
    
    /**
     * The field is static, so every user in the process shares this one list.
     */
    public static ArrayList<LiveMatch> items = new ArrayList<>();
}
