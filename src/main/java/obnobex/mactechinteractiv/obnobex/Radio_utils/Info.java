/*
 * Holds app-wide station settings as mutable static strings: the station name, the stream playlist
 * URL, contact and store details, and a notification metadata text.
 */
package obnobex.mactechinteractiv.obnobex.Radio_utils;

public class Info {

    public static String StationName = "Sample FM";

    public static String StationURL = "https://stream.example/station/playlist.m3u";

    public static String metaDataNoti = "";

    public static String EmailId = "";
    public static String EmailSubject = "";
    public static String MobileNo = "+390000000000";

    public static String GooglePlayURL = "";

    public static String WebviewURL = "";

    public Info(){
    }
}
