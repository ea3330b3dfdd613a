/*
 * Looks up interface strings by key in a flat key/text array and loads images from resources,
 * giving null when either cannot be found.
 */
import javax.microedition.lcdui.Image;

/**
 * Texts and images of the game.
 */
class QRes {

    /**
     *  文字列テーブル (key, text)
     */
    private static final String[] TEXT = {
        "back",             "Back",
        "hs_continue",      "Press any key",
        "dsp_score_norm",   "Your total",
        "dsp_score_top",    "Top score!",
        "dsp_score_high",   "High score!",
        "menu",             "Menu",
        "menu_start",       "Start",
        "menu_continue",    "Continue",
        "menu_sound_on",    "Sound on",
        "menu_sound_off",   "Sound off",
        "menu_exit",        "Exit",
    };

    /**
     *  文字列取得
     */
    static String getText(String key){
        // Stepping by two keeps i on keys only, so the array must hold whole pairs; an unknown key
        // ends the loop and returns null.
        for (int i = 0; i < TEXT.length; i += 2){
            if (TEXT[i].equals(key)){
                return TEXT[i+1];
            }
        }
        return null;
    }

    /**
     *  画像取得 (読めなければ null)
     */
    static Image getImage(String name){
        try{
            // Any failure, such as a missing resource, yields null, and the caller then holds no
            // image.
            return Image.createImage(name);
        }catch(Exception e){
            return null;
        }
    }
}
