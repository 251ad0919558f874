/*
 * Exposes one GameListHolder, made when the class loads, through both the public field and
 * getInstance.
 */
package app.adconfig;

import java.util.ArrayList;

public class GameListHolder {
    public static final GameListHolder instance = new GameListHolder();

    public static GameListHolder getInstance(){
        return instance;
    }

    private final ArrayList<Object> mgastats = new ArrayList<>();


    public void accept(ArrayList<Object> stats) {
    }


}
