/*
 * Exposes one AdListHolder, made eagerly when the class loads, through both the public field and
 * getInstance.
 */
package app.adconfig;

import java.util.ArrayList;

public class AdListHolder {
    public static final AdListHolder instance =  new AdListHolder();

    public static AdListHolder getInstance() {return instance;}

    private ArrayList<Object> campaigns = new ArrayList<>();


    public void accept(ArrayList<Object> ads) {

    }
}
