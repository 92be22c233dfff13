/*
 * Persists app settings and profile fields as key/value pairs in one private Android
 * SharedPreferences file named by PREFS_READ, through a setter and a getter for each key. The
 * constructor looks up that file once. Each setter then takes an Editor from edit() into the
 * shared editor field, puts one value and saves it. Each getter reads straight from the
 * SharedPreferences object with a fixed default. Nearly every value is a String defaulting to "";
 * the badge count and the received id are ints defaulting to 0, and the first-launch flag is a
 * boolean defaulting to true. No call order is required, since a getter called before its setter
 * just returns the default, and Android returns one shared preferences object per file name within
 * a process, so instances of this class see each other's writes.
 */
package com.renbeza.maayi.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every accessor works on the one SharedPreferences object fixed at construction, and the class
 * keeps no copy of any value, so a getter always reflects the latest stored value. The first
 * lookup of the file in a process makes Android load it from disk into memory; later lookups,
 * including new instances of this class, receive that same in-memory object. That is why a value
 * written through one instance is visible at once through another.
 */
public class SharedPreference_main {
    public Context context;
    /**
     * Public because it names the file on disk: other code that calls getSharedPreferences with
     * this name and MODE_PRIVATE reaches the same entries these accessors manage. Changing the
     * literal points every instance at a different, empty file. After that each String getter
     * returns "", getBadgeCount and getReceive_id return 0, and isFirstTimeLaunch returns true
     * until values are written again.
     */
    public static final String PREFS_READ = "PREFS_READ";
    /**
     * Reassigned by every setter to the Editor returned by edit(), just before that setter puts
     * and saves its one value; no getter touches it. Between calls it holds only the Editor of the
     * most recent write, and each setter works on its own Editor without reusing an earlier one.
     */
    public SharedPreferences.Editor editor;
    /**
     * Assigned once by the constructor and read by every accessor. All storage goes through this
     * object, and Android keeps its contents in memory, so getters read from memory rather than
     * from disk on each call.
     */
    private SharedPreferences sharedPrefrences;
    /**
     * Only the literal on the right is written to the file; the constant's Java name never appears
     * there. Editing a literal leaves the value stored under the old key in place but unreachable
     * through this class, and the matching getter returns its default until the setter runs again.
     */
    private static final String HELP_INDEX = "help_index";
    private static final String TRACK_INDEX = "track_index";
    private static final String INDUSTRY_INDEX = "industry_index";
    private static final String FILTER_HELP_FILTER = "filter_help_filter";
    private static final String FILTER_TRACK_FILTER = "filter_track_filter";
    private static final String FILTER_INDUSTRY_FILTER = "filter_industry_filter";
    private static final String FILTER_COUNTRY_FILTER = "filter_country_filter";

    /**
     * Each literal in this list must stay unique. If two constants held the same text, their
     * setters would overwrite one shared entry and their getters would read each other's values.
     */
    private static final String MY_TRACK = "my_track";
    private static final String MY_SEAT = "my_seat";
    private static final String MY_WAGON = "my_wagon";
    private static final String MY_NEED_HELP = "my_need_help";
    private static final String MY_OFFER = "my_offer";
    private static final String MY_TWEET = "my_tweet";
    private static final String MY_REQUEST = "my_request";
    private static final String MY_SOCIAL = "my_social";
    private static final String MY_COUNTRY = "my_country";
    private static final String MY_INDUSTRY = "my_industry";
    private static final String MY_CATEGORY = "my_category";
    private static final String MY_WEB = "my_web";
    private static final String WEB_URL = "web_url";
    private static final String APP_LOGO = "app_logo";
    private static final String LOGO_WEB_URL = "logo_web_url";
    private static final String ADD_URL = "add_url";
    /**
     * This key holds an int, unlike most keys here. SharedPreferences throws ClassCastException
     * when a key is read as a type other than the one stored, so setBadgeCount and getBadgeCount
     * must keep using putInt and getInt together.
     */
    private static final String BADGE_COUNT = "badge_count";

    private static final String MY_USER_IMAGE = "my_user_image";
    private static final String MY_CATEGORY_IMAGE = "my_category_image";
    private static final String MY_LAST_NAME = "my_last_name";
    private static final String MY_FIRST_NAME = "my_first_name";
    private static final String END_DISTRIBUTION = "end_distribution";
    private static final String EMAIL_ID = "email_id";
    private static final String APP_ID = "app_id";
    /**
     * Many of the constants from here on have mixed-case Java names but lower-case literals. The
     * file only ever sees the literal, so a constant name can be renamed without effect on stored
     * data, while the literal cannot change.
     */
    private final static String Private_First_Name="private_first_name";
    private final static String Private_Last_Name="private_last_name";
    private final static String Private_Birth_Name="private_birth_name";
    private final static String Private_gender_Name="private_gender_name";
    private final static String Private_code_Name="private_code_name";
    private final static String Private_country_Name="private_country_name";
    private final static String Private_education_Name="private_education_name";
    private final static String Private_Educ_count_Name="private_educ_count_name";
    private final static String Private_Sports_Name="private_sports_name";
    private final static String Private_Music_Name="private_music_name";
    private final static String Private_Films_Name="private_films_name";
    private final static String Private_Games_Name="private_games_name";
    /**
     * The literal is private_activity_name, in the singular, though the constant reads Activities.
     * Any code that reads the file by raw key, or moves data out of it, must use the literal.
     */
    private final static String Private_Activities_Name="private_activity_name";
    private final static String Private_Philosphy_Name="private_philosphy_name";
    private final static String Private_Mobile_Name="private_mobile_name";
    private final static String Private_email_Name="private_email_name";
    private final static String Private_social_Name="private_social_name";
    private final static String Buis_First_Name="buis_first_name";
    private final static String Buis_Last_Name="buis_last_name";
    private final static String Buis_Country_Name="buis_country_name";
    private final static String Buis_Industry_Name="buis_industry_name";
    private final static String Buis_Profession_Name="buis_profession_name";
    private final static String Buis_Place_Work_Name="buis_place_work_name";
    /**
     * The literal ends in works_name while the constant says Work. Buis_Past_Work_Name and
     * getBuis_Past_Work_name both go through this constant, so they agree with each other.
     */
    private final static String Buis_Past_Work_Name="buis_past_works_name";
    private final static String Buis_Educ_count_Name="buis_educ_count_name";
    private final static String Buis_Educ_count_1_Name="buis_educ_count_1_name";
    private final static String Buis_Philosphy_Name="buis_philosphy_name";
    private final static String Buis_Website_Name="buis_website_name";
    private final static String Buis_Mobile_Name="buis_mobile_name";
    private final static String Buis_Email_Name="buis_email_name";
    private final static String Buis_Social_Name="buis_social_name";
    private final static String Buis_connect_Name="buis_connect_name";
    /**
     * The private zone keys come in four groups: incoming and outgoing, each for zone 1 and zone
     * 2. Every group has the same thirteen fields: age_min, age_max, gender, code, country,
     * education, three music slots and four sports slots. The groups differ only in the direction
     * word and the digit inside the literal, written zone_1 or zone_2 with an underscore before
     * the digit.
     */
    private final static String Private_incoming_zone1_age_min="private_incoming_zone_1_age_min";
    private final static String Private_incoming_zone1_age_max="private_incoming_zone_1_age_max";
    private final static String Private_incoming_zone1_gender="private_incoming_zone_1_gender";
    private final static String Private_incoming_zone1_code="private_incoming_zone_1_code";
    private final static String Private_incoming_zone1_country="private_incoming_zone_1_country";
    private final static String Private_incoming_zone1_education="private_incoming_zone_1_education";
    private final static String Private_incoming_zone1_music="private_incoming_zone_1_music";
    private final static String Private_incoming_zone1_music1="private_incoming_zone_1_music1";
    private final static String Private_incoming_zone1_music2="private_incoming_zone_1_music2";
    private final static String Private_incoming_zone1_sports="private_incoming_zone_1_sports";
    private final static String Private_incoming_zone1_sports1="private_incoming_zone_1_sports1";
    private final static String Private_incoming_zone1_sports2="private_incoming_zone_1_sports2";
    private final static String Private_incoming_zone1_sports3="private_incoming_zone_1_sports3";
    private final static String Private_incoming_zone2_age_min="private_incoming_zone_2_age_min";
    private final static String Private_incoming_zone2_age_max="private_incoming_zone_2_age_max";
    private final static String Private_incoming_zone2_gender="private_incoming_zone_2_gender";
    private final static String Private_incoming_zone2_code="private_incoming_zone_2_code";
    private final static String Private_incoming_zone2_country="private_incoming_zone_2_country";
    private final static String Private_incoming_zone2_education="private_incoming_zone_2_education";
    private final static String Private_incoming_zone2_music="private_incoming_zone_2_music";
    private final static String Private_incoming_zone2_music1="private_incoming_zone_2_music1";
    private final static String Private_incoming_zone2_music2="private_incoming_zone_2_music2";
    private final static String Private_incoming_zone2_sports="private_incoming_zone_2_sports";
    private final static String Private_incoming_zone2_sports1="private_incoming_zone_2_sports1";
    private final static String Private_incoming_zone2_sports2="private_incoming_zone_2_sports2";
    private final static String Private_incoming_zone2_sports3="private_incoming_zone_2_sports3";
    private final static String Private_outgoing_zone1_age_min="private_outgoing_zone_1_age_min";
    private final static String Private_outgoing_zone1_age_max="private_outgoing_zone_1_age_max";
    private final static String Private_outgoing_zone1_gender="private_outgoing_zone_1_gender";
    private final static String Private_outgoing_zone1_code="private_outgoing_zone_1_code";
    private final static String Private_outgoing_zone1_country="private_outgoing_zone_1_country";
    private final static String Private_outgoing_zone1_education="private_outgoing_zone_1_education";
    private final static String Private_outgoing_zone1_music="private_outgoing_zone_1_music";
    private final static String Private_outgoing_zone1_music1="private_outgoing_zone_1_music1";
    private final static String Private_outgoing_zone1_music2="private_outgoing_zone_1_music2";
    private final static String Private_outgoing_zone1_sports="private_outgoing_zone_1_sports";
    private final static String Private_outgoing_zone1_sports1="private_outgoing_zone_1_sports1";
    private final static String Private_outgoing_zone1_sports2="private_outgoing_zone_1_sports2";
    private final static String Private_outgoing_zone1_sports3="private_outgoing_zone_1_sports3";
    private final static String Private_outgoing_zone2_age_min="private_outgoing_zone_2_age_min";
    private final static String Private_outgoing_zone2_age_max="private_outgoing_zone_2_age_max";
    private final static String Private_outgoing_zone2_gender="private_outgoing_zone_2_gender";
    private final static String Private_outgoing_zone2_code="private_outgoing_zone_2_code";
    private final static String Private_outgoing_zone2_country="private_outgoing_zone_2_country";
    private final static String Private_outgoing_zone2_education="private_outgoing_zone_2_education";
    private final static String Private_outgoing_zone2_music="private_outgoing_zone_2_music";
    private final static String Private_outgoing_zone2_music1="private_outgoing_zone_2_music1";
    private final static String Private_outgoing_zone2_music2="private_outgoing_zone_2_music2";
    private final static String Private_outgoing_zone2_sports="private_outgoing_zone_2_sports";
    private final static String Private_outgoing_zone2_sports1="private_outgoing_zone_2_sports1";
    private final static String Private_outgoing_zone2_sports2="private_outgoing_zone_2_sports2";
    private final static String Private_outgoing_zone2_sports3="private_outgoing_zone_2_sports3";
    /**
     * The business zone literals write zone1 and zone2 with no underscore before the digit, unlike
     * the private ones. Each business group has country, education, four industry slots and five
     * profession slots, and its code key is declared separately below.
     */
    private final static String Buis_incoming_zone1_country="buis_incoming_zone1_country";
    private final static String Buis_incoming_zone1_education="buis_incoming_zone1_education";
    private final static String Buis_incoming_zone1_industry="buis_incoming_zone1_industry";
    private final static String Buis_incoming_zone1_industry1="buis_incoming_zone1_industry1";
    private final static String Buis_incoming_zone1_industry2="buis_incoming_zone1_industry2";
    private final static String Buis_incoming_zone1_industry3="buis_incoming_zone1_industry3";
    private final static String Buis_incoming_zone1_profession="buis_incoming_zone1_profession";
    private final static String Buis_incoming_zone1_profession1="buis_incoming_zone1_profession1";
    private final static String Buis_incoming_zone1_profession2="buis_incoming_zone1_profession2";
    private final static String Buis_incoming_zone1_profession3="buis_incoming_zone1_profession3";
    private final static String Buis_incoming_zone1_profession4="buis_incoming_zone1_profession4";
    private final static String Buis_incoming_zone2_country="buis_incoming_zone2_country";
    private final static String Buis_incoming_zone2_education="buis_incoming_zone2_education";
    private final static String Buis_incoming_zone2_industry="buis_incoming_zone2_industry";
    private final static String Buis_incoming_zone2_industry1="buis_incoming_zone2_industry1";
    private final static String Buis_incoming_zone2_industry2="buis_incoming_zone2_industry2";
    private final static String Buis_incoming_zone2_industry3="buis_incoming_zone2_industry3";
    private final static String Buis_incoming_zone2_profession="buis_incoming_zone2_profession";
    private final static String Buis_incoming_zone2_profession1="buis_incoming_zone2_profession1";
    private final static String Buis_incoming_zone2_profession2="buis_incoming_zone2_profession2";
    private final static String Buis_incoming_zone2_profession3="buis_incoming_zone2_profession3";
    private final static String Buis_incoming_zone2_profession4="buis_incoming_zone2_profession4";
    private final static String Buis_outgoing_zone1_country="buis_outgoing_zone1_country";
    private final static String Buis_outgoing_zone1_education="buis_outgoing_zone1_education";
    private final static String Buis_outgoing_zone1_industry="buis_outgoing_zone1_industry";
    private final static String Buis_outgoing_zone1_industry1="buis_outgoing_zone1_industry1";
    private final static String Buis_outgoing_zone1_industry2="buis_outgoing_zone1_industry2";
    private final static String Buis_outgoing_zone1_industry3="buis_outgoing_zone1_industry3";
    private final static String Buis_outgoing_zone1_profession="buis_outgoing_zone1_profession";
    private final static String Buis_outgoing_zone1_profession1="buis_outgoing_zone1_profession1";
    private final static String Buis_outgoing_zone1_profession2="buis_outgoing_zone1_profession2";
    private final static String Buis_outgoing_zone1_profession3="buis_outgoing_zone1_profession3";
    private final static String Buis_outgoing_zone1_profession4="buis_outgoing_zone1_profession4";
    private final static String Buis_outgoing_zone2_country="buis_outgoing_zone2_country";
    private final static String Buis_outgoing_zone2_education="buis_outgoing_zone2_education";
    private final static String Buis_outgoing_zone2_industry="buis_outgoing_zone2_industry";
    private final static String Buis_outgoing_zone2_industry1="buis_outgoing_zone2_industry1";
    private final static String Buis_outgoing_zone2_industry2="buis_outgoing_zone2_industry2";
    private final static String Buis_outgoing_zone2_industry3="buis_outgoing_zone2_industry3";
    private final static String Buis_outgoing_zone2_profession="buis_outgoing_zone2_profession";
    private final static String Buis_outgoing_zone2_profession1="buis_outgoing_zone2_profession1";
    private final static String Buis_outgoing_zone2_profession2="buis_outgoing_zone2_profession2";
    private final static String Buis_outgoing_zone2_profession3="buis_outgoing_zone2_profession3";
    private final static String Buis_outgoing_zone2_profession4="buis_outgoing_zone2_profession4";
    /**
     * The four business code keys sit apart from their zone groups but follow the same zone1 and
     * zone2 literal pattern. Their accessors at the very end of the class store plain Strings like
     * every other business zone entry.
     */
    private final static String Buis_incoming_zone1_code="buis_incoming_zone1_code";
    private final static String Buis_incoming_zone2_code="buis_incoming_zone2_code";
    private final static String Buis_outgoing_zone1_code="buis_outgoing_zone1_code";
    private final static String Buis_outgoing_zone2_code="buis_outgoing_zone2_code";
    /**
     * These three filter keys, filter_profile, filter_title and filter_zone, are separate from the
     * four FILTER_*_FILTER keys at the top, so the two groups never overwrite each other.
     */
    private final static String FILTER_PROFILE="filter_profile";
    private final static String FILTER_TITLE="filter_title";
    private final static String FILTER_ZONE="filter_zone";
    private final static String Private_Profile_Image="private_image";
    private final static String Buis_Profile_Image="buis_image";
    /**
     * The check keys come in four sets: a bare set and sets suffixed 1, 2 and 3. Each set has
     * business keys for country, education, industry, profession and all, and private keys for
     * country, gender, code, education, music, sports and all. Every key is its own entry, so
     * writing one check never changes another, including the same field in a different set.
     */
    private final static String Buis_country_check="buis_country_check";
    private final static String Buis_education_check="buis_education_check";
    private final static String Buis_industry_check="buis_industry_check";
    private final static String Buis_profession_check="buis_profession_check";
    private final static String Buis_all_check="buis_all_check";
    private final static String Private_country_check="private_country_check";
    private final static String Private_gender_check="private_gender_check";
    private final static String Private_code_check="private_code_check";
    private final static String Private_education_check="private_education_check";
    private final static String Private_music_check="private_music_check";
    private final static String Private_sports_check="private_sports_check";
    private final static String Private_all_check="private_all_check";
    private final static String Buis_country_check1="buis_country_check1";
    private final static String Buis_education_check1="buis_education_check1";
    private final static String Buis_industry_check1="buis_industry_check1";
    private final static String Buis_profession_check1="buis_profession_check1";
    private final static String Buis_all_check1="buis_all_check1";
    private final static String Private_country_check1="private_country_check1";
    private final static String Private_gender_check1="private_gender_check1";
    private final static String Private_code_check1="private_code_check1";
    private final static String Private_education_check1="private_education_check1";
    private final static String Private_music_check1="private_music_check1";
    private final static String Private_sports_check1="private_sports_check1";
    private final static String Private_all_check1="private_all_check1";
    private final static String Buis_country_check2="buis_country_check2";
    private final static String Buis_education_check2="buis_education_check2";
    private final static String Buis_industry_check2="buis_industry_check2";
    private final static String Buis_profession_check2="buis_profession_check2";
    private final static String Buis_all_check2="buis_all_check2";
    private final static String Private_country_check2="private_country_check2";
    private final static String Private_gender_check2="private_gender_check2";
    private final static String Private_code_check2="private_code_check2";
    private final static String Private_education_check2="private_education_check2";
    private final static String Private_music_check2="private_music_check2";
    private final static String Private_sports_check2="private_sports_check2";
    private final static String Private_all_check2="private_all_check2";
    private final static String Buis_country_check3="buis_country_check3";
    private final static String Buis_education_check3="buis_education_check3";
    private final static String Buis_industry_check3="buis_industry_check3";
    private final static String Buis_profession_check3="buis_profession_check3";
    private final static String Buis_all_check3="buis_all_check3";
    private final static String Private_country_check3="private_country_check3";
    private final static String Private_gender_check3="private_gender_check3";
    private final static String Private_code_check3="private_code_check3";
    private final static String Private_education_check3="private_education_check3";
    private final static String Private_music_check3="private_music_check3";
    private final static String Private_sports_check3="private_sports_check3";
    private final static String Private_all_check3="private_all_check3";
    /**
     * In many of the following constants the Java name equals the literal letter for letter. The
     * same identifier then serves as the key field and, in several places, as the name of its
     * setter method as well.
     */
    private final static String last_id="last_id";
    private final static String first_time="first_time";
    private final static String splash_activity="splash_activity";
    private final static String country_isd_code="country_isd_code";
    private final static String distribution_code_logic="distribution_code_logic";
    private final static String user_id="user_id";
    private final static String distribution_date_of_installing="distribution_date_of_installing";
    private final static String distribution_udid="distribution_udid";
    /**
     * The literal here is a bare first_name, without the distribution_ prefix the neighbouring
     * keys carry. Distribution_Firstname and getDistribution_Firstname store and read under that
     * bare name.
     */
    private final static String distribution_first_name="first_name";
    private final static String distribution_last_name="distribution_last_name";
    private final static String distribution_email="distribution_email";
    private final static String distribution_paypal="distribution_paypal";
    private final static String distribution_number="distribution_number";
    private final static String distribution_date_of_reg="distribution_date_of_reg";
    /**
     * The constant is spelled purcahse but its literal reads inapp_purchase_of_app.
     * InAppPurchaseStat and getInapp_Purchase_app both use the constant, so they stay in step,
     * while a raw-key lookup must use the literal's spelling.
     */
    private final static String inapp_purcahse_of_app="inapp_purchase_of_app";

    private final static String MAYI_CODE_PAGE="mayi_code_page";
    private final static String DELETETAG="deletetag";
    /**
     * This literal joins first_time and enter with a hyphen rather than an underscore, so a
     * raw-key lookup in the file must match that exact text.
     */
    private final static String first_time_enter_value_check="first_time-enter_value_check";
    private final static String Receiving_profile_firstname="receiving_profile_first_name";
    private final static String Receiving_profile_last_name="receiving_profile_last_name";
    private final static String PUSHDATARECEIVE="pushdatareceive";
    private final static String incoming_data_id="incoming_data_id";
    private final static String block_user_detail="block_user_detail";
    private final static String unblock_alert="unblock_alert";
    private final static String distributor_code_main_user="distributor_code_main_user";
    private final static String cross_not_working="cross_not_working";
    private final static String block="block";
    private final static String verification_dialog="verification_dialog";
    private final static String imei="imei";
    private final static String no_of_user_with_code="no_of_user_with_code";
    private final static String terms_screen="terms_screen";
    private final static String purchase_token="purchase_token";
    private final static String Buis_Image_One="buis_image_one";
    private final static String Buis_Image_Two="buis_image_two";
    private final static String Buis_Image_Three="buis_image_three";
    private final static String Private_Image_One="private_image_one";
    private final static String Private_Image_Two="private_image_two";
    /**
     * The Java name says Third, but the literal is private_image_three, which matches the Three
     * naming of its Url and Option siblings.
     */
    private final static String Private_Image_Third="private_image_three";
    private final static String Private_Image_One_Url="private_image_one_url";
    private final static String Private_Image_One_Option="private_image_one_option";
    private final static String Private_Image_Two_Url="private_image_two_url";
    private final static String Private_Image_Two_Option="private_image_two_option";
    private final static String Private_Image_Three_Url="private_image_three_url";
    private final static String Private_Image_Three_Option="private_image_three_option";
    private final static String Private_Video_One_Url="private_video_one_url";
    private final static String Private_Video_One_Option="private_video_one_option";
    private final static String Buis_Image_One_Url="buis_image_one_url";
    private final static String Buis_Image_One_Option="buis_image_one_option";
    private final static String Buis_Image_Two_Url="buis_image_two_url";
    private final static String Buis_Image_Two_Option="buis_image_two_option";
    private final static String Buis_Image_Three_Url="buis_image_three_url";
    private final static String Buis_Image_Three_Option="buis_image_three_option";
    private final static String Buis_Video_One_Url="buis_video_one_url";
    private final static String Buis_Video_One_Option="buis_video_one_option";
    private final static String filter_toast_show="filter_toast_show";
    private final static String filter_toast_show_none="filter_toast_show_none";
    private final static String HUMANITY_TOAST="humanity_toast";
    private final static String CULTURE_TOAST="culture_toast";
    private final static String HELP_SECTION="help_section";
    private final static String HELP_SECTION_ONE="help_section1";
    private final static String HELP_SECTION_TWO="help_section2";
    private final static String OFFERS="offers";
    private final static String HOME_HELP_DIALOG="home_help_dialog";
    private final static String PEOPLE_HELP_DIALOG="people_help_dialog";
    private final static String MESSAGE_HELP_DIALOG="message_help_dialog";
    private final static String PRIVATE_HELP_DIALOG="private_help_dialog";
    private final static String BUIS_HELP_DIALOG="buis_help_dialog";
    private final static String INCOMING_HELP_DIALOG="incoming_help_dialog";
    private final static String OUTGOING_HELP_DIALOG="outgoing_help_dialog";
    /**
     * Three separate deep-link entries follow: code, email and verification. The verification one
     * is written by deepLinkVerificationEmail, not by deepLinkEmail, despite the method names.
     */
    private static final String DEEPLINK_CODE="deeplink_code";
    private static final String DEEPLINK_EMAIL="deeplink_email";
    private static final String VERIFICATION="verification";
    private static final String DEEPLINK_VERIFICATION="deeplink_verification";
    /**
     * Both literals drop the word incoming and read private_help_1 and private_help_2.
     * privateIncomingHelp writes the first, and privateIncomingHelpZone writes the second.
     */
    private static final String PRIVATE_INCOMINING_HELP_1="private_help_1";
    private static final String PRIVATE_INCOMINING_HELP_2="private_help_2";
    private static final String HOME_AUTH_SWITCH="home_auth_switch";
    private static final String USER_CREDIT="user_credit";
    /**
     * The literal is open_message; messageController writes it and getMessageController reads it,
     * and the controller wording appears only in the Java names.
     */
    private static final String OPEN_MESSAGE_CONTROLLER="open_message";
    /**
     * MODE_PRIVATE limits the file to this app. A null Context makes the getSharedPreferences call
     * throw NullPointerException, so no usable instance is created, and every accessor depends on
     * the field this constructor sets.
     */
    public SharedPreference_main(Context context) {
        sharedPrefrences = context.getSharedPreferences(PREFS_READ, Context.MODE_PRIVATE);
    }


    /**
     * Returns the stored text, or "" when nothing is stored. A deliberately stored empty string
     * looks the same as an unset key. Because the default is "" and a null write removes the key,
     * this getter and every String getter here never return null, so callers test isEmpty rather
     * than null.
     */
    public String getLogoWebUrl() {
        return sharedPrefrences.getString(LOGO_WEB_URL, "");
    }

    /**
     * Passing null does not store a null value: the Editor treats a null String as removal of the
     * key, so the next getLogoWebUrl returns the default "". This holds for every String setter in
     * this class.
     */
    public void setLogoWebUrl(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(LOGO_WEB_URL, data);
        // commit writes to disk on the calling thread before it returns, and it reports success as
        // a boolean. That boolean is not passed on, so callers get no signal about the write's
        // outcome. Every setter except setBadgeCount ends with this call.
        editor.commit();
    }

    /**
     * Reads ADD_URL, which is a different entry from the WEB_URL key behind getAddWebUrl just
     * below. The two method names differ by one word, so check which key a caller really needs.
     */
    public String getAddUrl() {
        return sharedPrefrences.getString(ADD_URL, "");
    }

    public void setAddUrl(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(ADD_URL, data);
        editor.commit();
    }

    /**
     * Reads WEB_URL, although the method name says AddWeb. setAddWebUrl writes the same key, so
     * the pair stays consistent.
     */
    public String getAddWebUrl() {
        return sharedPrefrences.getString(WEB_URL, "");
    }

    public void setAddWebUrl(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(WEB_URL, data);
        editor.commit();
    }


    /**
     * APP_LOGO and LOGO_WEB_URL are two separate entries. Storing a value through setAppLogoUrl
     * leaves getLogoWebUrl unchanged, and the reverse holds too.
     */
    public String getAppLogoUrl() {
        return sharedPrefrences.getString(APP_LOGO, "");
    }

    public void setAppLogoUrl(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(APP_LOGO, data);
        editor.commit();
    }
    /**
     * The help index is stored as text. A caller saving position 4 passes "4" and gets "4" back.
     * Integer.parseInt on the unset default "" throws NumberFormatException, so the empty case
     * needs a check before parsing.
     */
    public void setHelpIndex(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(HELP_INDEX, data);
        editor.commit();
    }
    /**
     * Returns 0 until setBadgeCount runs, so an unset count and a count explicitly set to 0 read
     * the same. After setBadgeCount(3) it returns 3 until the next call.
     */
    public int getBadgeCount() {
        return sharedPrefrences.getInt(BADGE_COUNT, 0);
    }


    /**
     * Only stores what it is given. To raise the badge, a caller reads getBadgeCount, adds and
     * passes the sum: for example it reads 2 and calls setBadgeCount(3). Negative values and
     * values up to Integer.MAX_VALUE are stored unchanged.
     */
    public void setBadgeCount(int counter) {
        editor = sharedPrefrences.edit();
        editor.putInt(BADGE_COUNT, counter);
        // Unlike the other setters this uses apply. The in-memory value changes at once, so an
        // immediate getBadgeCount already returns the new number, while the disk write happens in
        // the background and its outcome is not reported.
        editor.apply();
    }


    /**
     * Reads HELP_INDEX back exactly as written. The setter sits above the badge accessors rather
     * than next to this getter, but both use the same constant.
     */
    public String getHelpIndex() {
        return sharedPrefrences.getString(HELP_INDEX, "");
    }
    /**
     * The track index, like the help and industry indexes, is kept as a String. A caller that
     * needs a number must parse it and handle the empty default first.
     */
    public void setTrackIndex(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(TRACK_INDEX, data);
        editor.commit();
    }
    /**
     * Returns "" before setTrackIndex has run. Afterwards it returns the most recent value passed,
     * for example "0" after setTrackIndex("0"), which is a non-empty string and so differs from
     * the unset case.
     */
    public String getTrackIndex() {
        return sharedPrefrences.getString(TRACK_INDEX, "");
    }


    /**
     * Writing the industry index does not touch FILTER_INDUSTRY_FILTER or MY_INDUSTRY. Each of the
     * three has its own key and must be set or cleared on its own.
     */
    public void setIndustryIndex(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(INDUSTRY_INDEX, data);
        editor.commit();
    }
    public String getIndustryIndex() {
        return sharedPrefrences.getString(INDUSTRY_INDEX, "");
    }


    /**
     * The four FILTER_*_FILTER setters each save their own key. Storing a full set of filters
     * takes four calls and four disk writes, and a reader between those calls can see some filters
     * new and others old.
     */
    public void setFilterHelpFilter(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(FILTER_HELP_FILTER, data);
        editor.commit();
    }
    /**
     * Returns exactly what setFilterHelpFilter last stored; no trimming or case change happens on
     * the way in or out.
     */
    public String getFilterHelpFilter() {
        return sharedPrefrences.getString(FILTER_HELP_FILTER, "");
    }



    /**
     * Passing "" stores an empty string, while passing null removes the key. getFilterTrackFilter
     * returns "" in both cases, so the two end states look alike to callers.
     */
    public void setFilterTrackFilter(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(FILTER_TRACK_FILTER, data);
        editor.commit();
    }
    public String getFilterTrackFilter() {
        return sharedPrefrences.getString(FILTER_TRACK_FILTER, "");
    }


    /**
     * The three industry-related setters write different keys: this one writes
     * filter_industry_filter, setIndustryIndex writes industry_index and setMyIndustry writes
     * my_industry.
     */
    public void setFilterIndustryFilter(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(FILTER_INDUSTRY_FILTER, data);
        editor.commit();
    }
    public String getFilterIndustryFilter() {
        return sharedPrefrences.getString(FILTER_INDUSTRY_FILTER, "");
    }


    /**
     * Country appears under several independent keys in this class, among them
     * filter_country_filter here, my_country, private_country_name and buis_country_name. Writing
     * one leaves the others as they were.
     */
    public void setFilterCountryFilter(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(FILTER_COUNTRY_FILTER, data);
        editor.commit();
    }
    public String getFilterCountryFilter() {
        return sharedPrefrences.getString(FILTER_COUNTRY_FILTER, "");
    }





    /**
     * The My* setters store one field each and save it on its own. Saving a whole set of these
     * fields is several separate writes rather than one, so if the process stops partway, the
     * fields already saved keep their new values and the rest keep their old ones.
     */
    public void setMyTrack(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(MY_TRACK, data);
        editor.commit();
    }
    /**
     * The wagon value goes to my_wagon only. setMySeat and setMyTrack write their own keys, so the
     * three values can be updated in any order.
     */
    public void setMyWagon(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(MY_WAGON, data);
        editor.commit();
    }
    /**
     * Seat and wagon live under separate keys; setMySeat never changes what getMyWagon returns.
     */
    public void setMySeat(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(MY_SEAT, data);
        editor.commit();
    }
    /**
     * Stores the text under my_need_help. A later call replaces it completely, and passing null
     * clears it so getMyNeedHelp returns "".
     */
    public void setMyNeedHelp(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(MY_NEED_HELP, data);
        editor.commit();
    }
    /**
     * my_request is independent of my_need_help and my_offer; each of these setters writes only
     * its own entry.
     */
    public void setMyRequest(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(MY_REQUEST, data);
        editor.commit();
    }
    /**
     * Stores the given text under my_tweet as is. The class applies no length limit, so any length
     * the caller passes is stored.
     */
    public void setMyTweet(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(MY_TWEET, data);
        editor.commit();
    }
    /**
     * MY_OFFER is separate from the OFFERS entry written by offer(); the literals my_offer and
     * offers never collide.
     */
    public void setMyOffer(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(MY_OFFER, data);
        editor.commit();
    }

    /**
     * my_social holds one String. A caller with several values must combine them into that one
     * string before calling.
     */
    public void setMySocial(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(MY_SOCIAL, data);
        editor.commit();
    }
    /**
     * Updates only my_country. The private, business and filter country keys keep whatever they
     * held.
     */
    public void setMyCountry(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(MY_COUNTRY, data);
        editor.commit();
    }
    public void setMyIndustry(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(MY_INDUSTRY, data);
        editor.commit();
    }
    /**
     * Category text and the category image are separate entries, so setMyCategory neither clears
     * nor updates MY_CATEGORY_IMAGE.
     */
    public void setMyCategory(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(MY_CATEGORY, data);
        editor.commit();
    }
    /**
     * my_web is a different entry from web_url, add_url and buis_website_name, although all four
     * may hold addresses.
     */
    public void setMyWeb(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(MY_WEB, data);
        editor.commit();
    }

    /**
     * Stores the String exactly as passed, with no check of its form, and getMyCategoryImage hands
     * back the same text.
     */
    public void setMyCategoryImage(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(MY_CATEGORY_IMAGE, data);
        editor.commit();
    }


    /**
     * Writes my_user_image. The profile picture keys private_image and buis_image used by
     * Private_pic and Buis_pic are separate entries.
     */
    public void setMyUserImage(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(MY_USER_IMAGE, data);
        editor.commit();
    }


    /**
     * This last-name setter has the set prefix, while the first-name setter below is called
     * myFirstName; both write plain String entries in the same file.
     */
    public void setMyLastName(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(MY_LAST_NAME, data);
        editor.commit();
    }

    /**
     * Each My* getter reads directly from the preferences object with default "". Calling one
     * before any setter yields an empty string rather than null or an exception.
     */
    public String getMyTrack() {
        return sharedPrefrences.getString(MY_TRACK, "");
    }
    /**
     * Returns the last value from setMySeat; the getters need no particular order among themselves
     * because each reads one key on its own.
     */
    public String getMySeat() {
        return sharedPrefrences.getString(MY_SEAT, "");
    }
    public String getMyWagon() {
        return sharedPrefrences.getString(MY_WAGON, "");
    }
    /**
     * Returns "" both when nothing was stored and after setMyNeedHelp(null), since a null write
     * removes the key.
     */
    public String getMyNeedHelp() {
        return sharedPrefrences.getString(MY_NEED_HELP, "");
    }
    public String getMyRequest() {
        return sharedPrefrences.getString(MY_REQUEST, "");
    }
    public String getMyTweet() {
        return sharedPrefrences.getString(MY_TWEET, "");
    }
    /**
     * Reads my_offer only; the getOffers accessor further down reads the separate offers key.
     */
    public String getMyOffer() {
        return sharedPrefrences.getString(MY_OFFER, "");
    }

    public String getMySocial() {
        return sharedPrefrences.getString(MY_SOCIAL, "");
    }

    /**
     * Returns the value from setMyCountry only; none of the other country entries feed into it.
     */
    public String getMyCountry() {
        return sharedPrefrences.getString(MY_COUNTRY, "");
    }
    public String getMyIndustry() {
        return sharedPrefrences.getString(MY_INDUSTRY, "");
    }
    /**
     * Reads my_category; getMyCategoryImage reads a different key, so the two can disagree if only
     * one was updated.
     */
    public String getMyCategory() {
        return sharedPrefrences.getString(MY_CATEGORY, "");
    }
    public String getMyWeb() {
        return sharedPrefrences.getString(MY_WEB, "");
    }
    /**
     * Returns exactly the text stored by setMyUserImage, or "" if none. It is unrelated to
     * getPrivate_pic and getBuis_pic.
     */
    public String getMyUserImage() {
        return sharedPrefrences.getString(MY_USER_IMAGE, "");
    }


    public String getMyCategoryImage() {
        return sharedPrefrences.getString(MY_CATEGORY_IMAGE, "");
    }
    /**
     * Reads my_last_name. The private, business, receiver and distribution last names each have
     * their own key and getter.
     */
    public String getMyLastName() {
        return sharedPrefrences.getString(MY_LAST_NAME, "");
    }



    /**
     * Writes MY_FIRST_NAME even though the name lacks the set prefix, and getMyFirstName reads the
     * same key. It is separate from Private_First_Name, Buis_First_Name, receiver_first_name and
     * Distribution_Firstname.
     */
    public void myFirstName(String data) {
        editor = sharedPrefrences.edit();
        editor.putString(MY_FIRST_NAME, data);
        editor.commit();
    }

    public String getMyFirstName() {
        return sharedPrefrences.getString(MY_FIRST_NAME, "");
    }


    /**
     * The literal is IsFirstTimeLaunch, in camel case unlike most keys, and it holds a boolean, so
     * reading it through getString would throw ClassCastException.
     */
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    /**
     * Stores a real boolean with putBoolean and saves it. This flag is independent of the String
     * entry behind First_time and getFirst_time.
     */
    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor = sharedPrefrences.edit();
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    /**
     * Defaults to true, so a fresh install with no stored value reports a first launch. It returns
     * true until setFirstTimeLaunch(false) is saved; from then on it returns false, even after
     * restarts, until the app's data is cleared or true is stored again.
     */
    public boolean isFirstTimeLaunch() {
        return sharedPrefrences.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
    /**
     * Stores the given String under home_auth_switch with no check or conversion, so whatever
     * value the caller uses is what getHomeAuth returns.
     */
    public void homeAuthSwitch(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(HOME_AUTH_SWITCH,user);
        editor.commit();
    }
    /**
     * Copies the stored value into a local and returns it; the result is "" when homeAuthSwitch
     * has never run or was called with null.
     */
    public String getHomeAuth()
    {
        String user=sharedPrefrences.getString(HOME_AUTH_SWITCH,"");
        return user;
    }

    /**
     * Writes the key open_message; the word controller in the method name does not appear in the
     * stored literal.
     */
    public void messageController(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(OPEN_MESSAGE_CONTROLLER,user);
        editor.commit();
    }
    public String getMessageController()
    {
        String user=sharedPrefrences.getString(OPEN_MESSAGE_CONTROLLER,"");
        return user;
    }
    /**
     * Credit is kept as text: storing "25" keeps "25", and getUserCredit returns "25" for the
     * caller to parse. No arithmetic happens here, so adding credit means reading, parsing, adding
     * and writing back.
     */
    public void userCredit(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(USER_CREDIT,user);
        editor.commit();
    }
    /**
     * Returns "" when no credit has been stored, and Integer.parseInt rejects "" with
     * NumberFormatException, so callers must handle that empty default before converting.
     */
    public String getUserCredit()
    {
        String user=sharedPrefrences.getString(USER_CREDIT,"");
        return user;
    }

    /**
     * Despite the Email in its name, this writes DEEPLINK_VERIFICATION, and
     * getDeeplinkVerificationEmail reads it back; deepLinkEmail stores under a different key.
     */
    public void deepLinkVerificationEmail(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(DEEPLINK_VERIFICATION,value);
        editor.commit();
    }
    public String getDeeplinkVerificationEmail()
    {
        String name=sharedPrefrences.getString(DEEPLINK_VERIFICATION,"");
        return name;
    }
    /**
     * privateIncomingHelp and privateIncomingHelpZone write two different keys, private_help_1 and
     * private_help_2, so each can be set without affecting the other.
     */
    public void privateIncomingHelp(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(PRIVATE_INCOMINING_HELP_1,user);
        editor.commit();
    }
    public String getPrivateIncomingHelp()
    {
        String user=sharedPrefrences.getString(PRIVATE_INCOMINING_HELP_1,"");
        return user;
    }
    /**
     * Writes private_help_2, the second of the two private help keys; getPrivateIncomingHelpZone
     * reads it back with default "".
     */
    public void privateIncomingHelpZone(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(PRIVATE_INCOMINING_HELP_2,user);
        editor.commit();
    }
    public String getPrivateIncomingHelpZone()
    {
        String user=sharedPrefrences.getString(PRIVATE_INCOMINING_HELP_2,"");
        return user;
    }

    /**
     * verification, deeplink_verification and verification_dialog are three separate entries, and
     * this method touches only the first.
     */
    public void verification(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(VERIFICATION,user);
        editor.commit();
    }
    public String getVerification()
    {
        String user=sharedPrefrences.getString(VERIFICATION,"");
        return user;
    }
    /**
     * Stores the code as given. A later call replaces it, and passing null removes it so
     * getDeepLinkCode returns "".
     */
    public void deepLinkCode(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(DEEPLINK_CODE,user);
        editor.commit();
    }
    public String getDeepLinkCode()
    {
        String user=sharedPrefrences.getString(DEEPLINK_CODE,"");
        return user;
    }
    /**
     * Writes deeplink_email. This differs from EMAIL_ID used by Email and from the entry written
     * by deepLinkVerificationEmail.
     */
    public void deepLinkEmail(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(DEEPLINK_EMAIL,user);
        editor.commit();
    }
    public String getDeepLinkEmail()
    {
        String user=sharedPrefrences.getString(DEEPLINK_EMAIL,"");
        return user;
    }

    /**
     * Each help-dialog pair that follows keeps one String per key. The getter returns "" until its
     * setter first runs, so comparing with "" separates the untouched state from any stored value.
     * Setter names here begin with a capital letter, and the getter names mix styles.
     */
    public void PrivateHelpDialog(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(PRIVATE_HELP_DIALOG,user);
        editor.commit();
    }
    /**
     * Reads private_help_dialog only; the two private_help_1 and private_help_2 keys above are
     * separate entries despite the similar wording.
     */
    public String getPrivate_HELP_DIALOG()
    {
        String user=sharedPrefrences.getString(PRIVATE_HELP_DIALOG,"");
        return user;
    }

    /**
     * BuisHelpDialog and PrivateHelpDialog write separate keys, so storing one leaves the other's
     * getter returning its own value or "".
     */
    public void BuisHelpDialog(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(BUIS_HELP_DIALOG,user);
        editor.commit();
    }
    public String getBuis_HELP_DIALOG()
    {
        String user=sharedPrefrences.getString(BUIS_HELP_DIALOG,"");
        return user;
    }
    /**
     * Incoming and outgoing help dialogs are stored under incoming_help_dialog and
     * outgoing_help_dialog. Neither setter reads before writing, so the last value passed always
     * wins.
     */
    public void IncomingHelpDialog(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(INCOMING_HELP_DIALOG,user);
        editor.commit();
    }
    public String getIncoming_HELP_DIALOG()
    {
        String user=sharedPrefrences.getString(INCOMING_HELP_DIALOG,"");
        return user;
    }
    public void OutgoingHelpDialog(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(OUTGOING_HELP_DIALOG,user);
        editor.commit();
    }
    public String getOutgoing_HELP_DIALOG()
    {
        String user=sharedPrefrences.getString(OUTGOING_HELP_DIALOG,"");
        return user;
    }
    /**
     * Writes message_help_dialog, which is unrelated to the open_message entry of
     * messageController despite the shared word.
     */
    public void MessageHelpDialog(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(MESSAGE_HELP_DIALOG,user);
        editor.commit();
    }
    public String getMessage_HELP_DIALOG()
    {
        String user=sharedPrefrences.getString(MESSAGE_HELP_DIALOG,"");
        return user;
    }
    /**
     * peopleHelpDialog begins in lower case, unlike the Private, Buis, Incoming, Outgoing and
     * Message variants above; the key it writes is people_help_dialog.
     */
    public void peopleHelpDialog(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(PEOPLE_HELP_DIALOG,user);
        editor.commit();
    }
    public String getPEOPLE_HELP_DIALOG()
    {
        String user=sharedPrefrences.getString(PEOPLE_HELP_DIALOG,"");
        return user;
    }

    /**
     * Writes home_help_dialog, which is independent of home_auth_switch written by homeAuthSwitch.
     */
    public void homeHelpDialog(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(HOME_HELP_DIALOG,user);
        editor.commit();
    }
    public String getHOME_HELP_DIALOG()
    {
        String user=sharedPrefrences.getString(HOME_HELP_DIALOG,"");
        return user;
    }
    /**
     * offer writes the key offers, while setMyOffer writes my_offer; getOffers reads only offers.
     */
    public void offer(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(OFFERS,user);
        editor.commit();
    }
    public String getOffers()
    {
        String user=sharedPrefrences.getString(OFFERS,"");
        return user;
    }
    /**
     * helpData, helpDataOne and helpDataTwo write help_section, help_section1 and help_section2.
     * Each call replaces the whole stored text, with no merging of old and new values.
     */
    public void helpData(String user)
    {

        editor=sharedPrefrences.edit();
        editor.putString(HELP_SECTION,user);
        editor.commit();
    }
    public String getHelpData()
    {
        String user=sharedPrefrences.getString(HELP_SECTION,"");
        return user;
    }
    /**
     * Writes help_section1, so calling it after helpData leaves help_section untouched and both
     * values stay readable.
     */
    public void helpDataOne(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(HELP_SECTION_ONE,user);
        editor.commit();
    }
    public String getHelpDataOne()
    {
        String user=sharedPrefrences.getString(HELP_SECTION_ONE,"");
        return user;
    }
    /**
     * Writes help_section2, the third of the help section keys; getHelpDataTwo returns it or "".
     */
    public void helpDataTwo( String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(HELP_SECTION_TWO,user);
        editor.commit();
    }
    public String getHelpDataTwo()
    {
        String user=sharedPrefrences.getString(HELP_SECTION_TWO,"");
        return user;
    }
    /**
     * humanityToast writes humanity_toast, and culturalToast below writes culture_toast. The
     * method name and the literal differ in the second case, so look at the constant when tracing
     * a value.
     */
    public void humanityToast( String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(HUMANITY_TOAST,user);
        editor.commit();
    }
    public String getHUMANITY_TOAST()
    {
        String user=sharedPrefrences.getString(HUMANITY_TOAST,"");
        return user;
    }
    /**
     * Stores under culture_toast; getCULTURE_TOAST reads the same constant with default "".
     */
    public void culturalToast( String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(CULTURE_TOAST,user);
        editor.commit();
    }
    public String getCULTURE_TOAST()
    {
        String user=sharedPrefrences.getString(CULTURE_TOAST,"");
        return user;
    }

    /**
     * FILTER_TEXT_SHOW_None writes filter_toast_show_none, which is separate from
     * filter_toast_show written by FILTER_TEXT_SHOW. The word TEXT in the method names appears in
     * neither literal.
     */
    public void FILTER_TEXT_SHOW_None(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(filter_toast_show_none,user);
        editor.commit();
    }
    public String getFILTER_TEXT_SHOW_None()
    {
        String user=sharedPrefrences.getString(filter_toast_show_none,"");
        return user;
    }


    /**
     * Stores under filter_toast_show. Setting it does not clear the _none variant, so both keys
     * can hold values at once.
     */
    public void FILTER_TEXT_SHOW( String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(filter_toast_show,user);
        editor.commit();
    }
    public String getFILTER_TEXT_SHOW()
    {
        String user=sharedPrefrences.getString(filter_toast_show,"");
        return user;
    }
    /**
     * Each media slot keeps its url and its option under two keys. Private_Video_Url writes
     * private_video_one_url and Private_Video_Option writes private_video_one_option, so updating
     * one leaves the other as it was.
     */
    public void Private_Video_Url(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Private_Video_One_Url,user);
        editor.commit();
    }
    public String getPrivate_Video_Url()
    {
        String user=sharedPrefrences.getString(Private_Video_One_Url,"");
        return user;
    }

    /**
     * Writes private_video_one_option only; the url stored for the same video keeps its value.
     */
    public void Private_Video_Option(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Private_Video_One_Option,user);
        editor.commit();
    }
    public String getPrivate_Video_Option()
    {
        String user=sharedPrefrences.getString(Private_Video_One_Option,"");
        return user;
    }
    /**
     * The business video pair mirrors the private one under buis_video_one_url and
     * buis_video_one_option, with no key shared between the two sides.
     */
    public void Buis_Video_Url(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Buis_Video_One_Url,user);
        editor.commit();
    }
    public String getBuis_Video_Url()
    {
        String user=sharedPrefrences.getString(Buis_Video_One_Url,"");
        return user;
    }

    /**
     * Writes buis_video_one_option; getBuis_Video_Option returns it, and getBuis_Video_Url is
     * unaffected.
     */
    public void Buis_Video_Option(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Buis_Video_One_Option,user);
        editor.commit();
    }
    public String getBuis_Video_Option()
    {
        String user=sharedPrefrences.getString(Buis_Video_One_Option,"");
        return user;
    }

    /**
     * The method shares its name with the String constant Buis_Image_One. Java keeps methods and
     * fields in separate namespaces, so inside the body the bare identifier means the constant,
     * and the value lands under buis_image_one.
     */
    public void Buis_Image_One(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Buis_Image_One,user);
        editor.commit();
    }
    public String getBuis_Image_One()
    {
        String user=sharedPrefrences.getString(Buis_Image_One,"");
        return user;
    }
    /**
     * Same name-equals-constant pattern: the value goes to buis_image_two and is read back by
     * getBuis_Image_Two.
     */
    public void Buis_Image_Two(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Buis_Image_Two,user);
        editor.commit();
    }
    public String getBuis_Image_Two()
    {
        String user=sharedPrefrences.getString(Buis_Image_Two,"");
        return user;
    }
    /**
     * Called Third, yet it writes Buis_Image_Three, whose literal is buis_image_three;
     * getBuis_Image_Third reads the same entry.
     */
    public void Buis_Image_Third(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Buis_Image_Three,user);
        editor.commit();
    }
    public String getBuis_Image_Third()
    {
        String user=sharedPrefrences.getString(Buis_Image_Three,"");
        return user;
    }
    /**
     * The private image setters follow the same name-equals-constant pattern as the business ones.
     * They write private_image_one, private_image_two and, through Private_Image_Third,
     * private_image_three.
     */
    public void Private_Image_One(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Private_Image_One,user);
        editor.commit();
    }
    public String getPrivate_Image_One()
    {
        String user=sharedPrefrences.getString(Private_Image_One,"");
        return user;
    }
    public void Private_Image_Two(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Private_Image_Two,user);
        editor.commit();
    }
    public String getPrivate_Image_Two()
    {
        String user=sharedPrefrences.getString(Private_Image_Two,"");
        return user;
    }
    /**
     * The method says Three but writes the constant Private_Image_Third, whose literal is
     * private_image_three; getPrivate_Image_Three reads that constant.
     */
    public void Private_Image_Three(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Private_Image_Third,user);
        editor.commit();
    }
    public String getPrivate_Image_Three()
    {
        String user=sharedPrefrences.getString(Private_Image_Third,"");
        return user;
    }
   /**
    * Each option setter writes its own key. Buis_Image_One_Option stores buis_image_one_option and
    * does not change the image value or url stored for the same slot.
    */
   public void Buis_Image_One_Option(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Buis_Image_One_Option,user);
        editor.commit();
    }
    public String getBuis_Image_One_Option()
    {
        String user=sharedPrefrences.getString(Buis_Image_One_Option,"");
        return user;
    }
    public void Buis_Image_Two_Option(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Buis_Image_Two_Option,user);
        editor.commit();
    }
    public String getBuis_Image_Two_Option()
    {
        String user=sharedPrefrences.getString(Buis_Image_Two_Option,"");
        return user;
    }
    /**
     * Writes Buis_Image_Three_Option although the method says Third; getBuis_Image_Third_Option
     * reads that same constant.
     */
    public void Buis_Image_Third_Option(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Buis_Image_Three_Option,user);
        editor.commit();
    }
    public String getBuis_Image_Third_Option()
    {
        String user=sharedPrefrences.getString(Buis_Image_Three_Option,"");
        return user;
    }
    /**
     * Private options are kept apart from business ones: private_image_one_option and
     * buis_image_one_option are different entries.
     */
    public void Private_Image_One_Option(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Private_Image_One_Option,user);
        editor.commit();
    }
    public String getPrivate_Image_One_Option()
    {
        String user=sharedPrefrences.getString(Private_Image_One_Option,"");
        return user;
    }
    public void Private_Image_Two_Option(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Private_Image_Two_Option,user);
        editor.commit();
    }
    public String getPrivate_Image_Two_Option()
    {
        String user=sharedPrefrences.getString(Private_Image_Two_Option,"");
        return user;
    }
    /**
     * Here the method and the constant agree on Three, unlike the business and plain private image
     * methods that say Third.
     */
    public void Private_Image_Three_Option(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Private_Image_Three_Option,user);
        editor.commit();
    }
    public String getPrivate_Image_Three_Option()
    {
        String user=sharedPrefrences.getString(Private_Image_Three_Option,"");
        return user;
    }
    /**
     * An image slot on either side spans three entries, the image value, its option and its url,
     * each written by its own setter. A caller that wants them consistent must call all three.
     */
    public void Buis_Image_One_Url(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Buis_Image_One_Url,user);
        editor.commit();
    }
    public String getBuis_Image_One_Url()
    {
        String user=sharedPrefrences.getString(Buis_Image_One_Url,"");
        return user;
    }
    public void Buis_Image_Two_Url(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Buis_Image_Two_Url,user);
        editor.commit();
    }
    public String getBuis_Image_Two_Url()
    {
        String user=sharedPrefrences.getString(Buis_Image_Two_Url,"");
        return user;
    }
    /**
     * Third_Url writes Buis_Image_Three_Url, stored as buis_image_three_url, which follows the
     * Three naming of the key rather than the Third in the method name.
     */
    public void Buis_Image_Third_Url(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Buis_Image_Three_Url,user);
        editor.commit();
    }
    public String getBuis_Image_Third_Url()
    {
        String user=sharedPrefrences.getString(Buis_Image_Three_Url,"");
        return user;
    }
    /**
     * Url values are stored as plain text with no format check. Passing null removes the key, so
     * getPrivate_Image_One_Url returns "".
     */
    public void Private_Image_One_Url(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Private_Image_One_Url,user);
        editor.commit();
    }

    public String getPrivate_Image_One_Url()
    {
        String user=sharedPrefrences.getString(Private_Image_One_Url,"");
        return user;
    }
    public void Private_Image_Two_Url(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Private_Image_Two_Url,user);
        editor.commit();
    }

    public String getPrivate_Image_Two_Url()
    {
        String user=sharedPrefrences.getString(Private_Image_Two_Url,"");
        return user;
    }
    /**
     * Writes private_image_three_url, the last private image url slot; there are three such slots
     * and one video url slot.
     */
    public void Private_Image_Three_Url(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Private_Image_Three_Url,user);
        editor.commit();
    }
    public String getPrivate_Image_Three_Url()
    {
        String user=sharedPrefrences.getString(Private_Image_Three_Url,"");
        return user;
    }
    /**
     * Stores the token text exactly as given, and getpurchase_token returns it. A new call
     * replaces the old token, and null removes it.
     */
    public void purchase_token(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(purchase_token,user);
        editor.commit();
    }
    public String getpurchase_token()
    {
        String user=sharedPrefrences.getString(purchase_token,"");
        return user;
    }
    /**
     * The count is held as a String: storing "5" gives back "5", so callers parse it and must
     * handle the unset default "" before parsing.
     */
    public void no_of_user_with_code(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(no_of_user_with_code,user);
        editor.commit();
    }
    public String getno_of_user_with_code()
    {
        String user=sharedPrefrences.getString(no_of_user_with_code,"");
        return user;
    }
    /**
     * Writes terms_screen. getTerms_screen reads it back with default "", and the capital T in the
     * getter does not change the key.
     */
    public void terms_screen(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(terms_screen,user);
        editor.commit();
    }
    public String getTerms_screen()
    {
        String user=sharedPrefrences.getString(terms_screen,"");
        return user;
    }

    /**
     * Stores the value under the literal imei with no change, and getimei returns it unchanged, or
     * "" when unset.
     */
    public void imei(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(imei,user);
        editor.commit();
    }
    public String getimei()
    {
        String user=sharedPrefrences.getString(imei,"");
        return user;
    }
    /**
     * The setter for the install date sits here, but its reader is getDate_of_installing further
     * down; both use distribution_date_of_installing. The date is whatever text the caller passes,
     * so callers, not this class, decide its format.
     */
    public void Distribution_date_of_installing(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(distribution_date_of_installing,value);
        editor.commit();
    }
    /**
     * Writes verification_dialog, which is separate from the verification entry, so both can hold
     * different values.
     */
    public void Verification_dialog(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(verification_dialog,user);
        editor.commit();
    }
    public String getVerification_dialog()
    {
        String user=sharedPrefrences.getString(verification_dialog,"");
        return user;
    }

    /**
     * The receiver's first and last names are two keys set by separate calls. Updating both takes
     * two saves, and getReceiver_first_name and getReceiver_last_name read them independently.
     */
    public void receiver_first_name(String name)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Receiving_profile_firstname,name);
        editor.commit();
    }

    public void receiver_last_name(String name)
    {
        editor=sharedPrefrences.edit();
        editor.putString(Receiving_profile_last_name,name);
        editor.commit();
    }
    /**
     * Stores an int with putInt. getReceive_id reads it with getInt and a default of 0, so a
     * stored id of 0 cannot be told apart from no stored id.
     */
    public void receive_id(int id)
    {
        editor=sharedPrefrences.edit();
        editor.putInt(incoming_data_id,id);
        editor.commit();
    }
    /**
     * The getter for this entry is getBlock_user_data, whose name ends in data rather than detail;
     * both use block_user_detail.
     */
    public void block_user_detail(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(block_user_detail,user);
        editor.commit();
    }
    public String getBlock_user_data()
    {
        String user=sharedPrefrences.getString(block_user_detail,"");
        return user;
    }
    /**
     * The value is read back by getCross_not_wroking, whose spelling differs from this setter;
     * both use the constant cross_not_working.
     */
    public void cross_not_working(String user)
    {
        editor=sharedPrefrences.edit();
        editor.putString(cross_not_working,user);
        editor.commit();
    }
    public String getCross_not_wroking()
    {
        String user=sharedPrefrences.getString(cross_not_working,"");
        return user;
    }
    /**
     * Stores the alert text under unblock_alert. Its getter, getunblock_alert, sits a few methods
     * below, after the distributor accessors.
     */
    public void unblock_alert(String alert)
    {
        editor=sharedPrefrences.edit();
        editor.putString(unblock_alert,alert);
        editor.commit();
    }
    /**
     * The parameter is called alert, but it holds the value for distributor_code_main_user, which
     * getdistributor_code_main_user returns.
     */
    public void distributor_code_main_user(String alert)
    {
        editor=sharedPrefrences.edit();
        editor.putString(distributor_code_main_user,alert);
        editor.commit();
    }
    public String getdistributor_code_main_user()
    {
        String alert=sharedPrefrences.getString(distributor_code_main_user,"");
        return alert;
    }

    /**
     * Reads unblock_alert, the key written by unblock_alert above, with default "".
     */
    public String getunblock_alert()
    {
        String alert=sharedPrefrences.getString(unblock_alert,"");
        return alert;
    }
    /**
     * Returns 0 when nothing was stored. For example, after receive_id(42) it returns 42 until
     * another receive_id call replaces it.
     */
    public int getReceive_id()
    {
        int id=sharedPrefrences.getInt(incoming_data_id,0);
        return id;
    }
    public String getReceiver_first_name()
    {
        String name=sharedPrefrences.getString(Receiving_profile_firstname,"");
        return name;
    }
    public String getReceiver_last_name()
    {
        String name=sharedPrefrences.getString(Receiving_profile_last_name,"");
        return name;
    }


    /**
     * Keeps a single String. Each call overwrites the previous value, so getpushData has only the
     * most recent value passed.
     */
    public void push_data_receive(String push)
    {
        editor=sharedPrefrences.edit();
        editor.putString(PUSHDATARECEIVE,push);
        editor.commit();
    }
    public String getpushData()
    {
        String data=sharedPrefrences.getString(PUSHDATARECEIVE,"");
        return data;
    }

    /**
     * Reads the value set by Distribution_date_of_installing, and returns "" if that setter has
     * not run.
     */
    public String getDate_of_installing()
    {
        String name=sharedPrefrences.getString(distribution_date_of_installing,"");
        return name;
    }
    /**
     * Writes the key whose literal contains a hyphen, first_time-enter_value_check;
     * getFirsttime_enter_value reads it back.
     */
    public void first_time_enter_value_check(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(first_time_enter_value_check,value);
        editor.commit();
    }
    public String getFirsttime_enter_value()
    {
        String name=sharedPrefrences.getString(first_time_enter_value_check,"");
        return name;
    }

    /**
     * DeleteTag stores under the all-lower-case literal deletetag, and getDeleteTag reads the same
     * entry.
     */
    public void DeleteTag(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(DELETETAG,value);
        editor.commit();
    }
    public String getDeleteTag()
    {
        String name=sharedPrefrences.getString(DELETETAG,"");
        return name;
    }
    /**
     * The method and the constant are both named MAYI_CODE_PAGE. Inside the body the identifier
     * refers to the String field, so the value lands under mayi_code_page.
     */
    public void MAYI_CODE_PAGE(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(MAYI_CODE_PAGE,value);
        editor.commit();
    }
    public String getMayi_code_page()
    {
        String name=sharedPrefrences.getString(MAYI_CODE_PAGE,"");
        return name;
    }

    /**
     * Writes inapp_purcahse_of_app, whose stored literal is inapp_purchase_of_app;
     * getInapp_Purchase_app reads the same constant.
     */
    public void InAppPurchaseStat(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(inapp_purcahse_of_app,value);
        editor.commit();
    }
    public String getInapp_Purchase_app()
    {
        String name=sharedPrefrences.getString(inapp_purcahse_of_app,"");
        return name;
    }


    /**
     * Each distribution setter from here saves one key, so recording a full set of distribution
     * fields takes one call and one disk write per field.
     */
    public void Distribution_udid(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(distribution_udid,value);
        editor.commit();
    }
    public String getDistribution_Udid()
    {
        String name=sharedPrefrences.getString(distribution_udid,"");
        return name;
    }
    /**
     * Writes the key first_name, not distribution_first_name, so getDistribution_Firstname returns
     * whatever was last stored under that bare name.
     */
    public void Distribution_Firstname(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(distribution_first_name,value);
        editor.commit();
    }
    public String getDistribution_Firstname()
    {
        String name=sharedPrefrences.getString(distribution_first_name,"");
        return name;
    }
    public void Distribution_last_name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(distribution_last_name,value);
        editor.commit();
    }
    public String getDistribution_last_name()
    {
        String name=sharedPrefrences.getString(distribution_last_name,"");
        return name;
    }
    /**
     * distribution_email is separate from email_id, private_email_name, buis_email_name and
     * deeplink_email.
     */
    public void Distribution_email(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(distribution_email,value);
        editor.commit();
    }
    public String getDistribution_email()
    {
        String name=sharedPrefrences.getString(distribution_email,"");
        return name;
    }

    /**
     * Stores the given text under distribution_paypal unchanged, and getDistribution_paypal
     * returns it or "".
     */
    public void Distribution_paypal(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(distribution_paypal,value);
        editor.commit();
    }
    public String getDistribution_paypal()
    {
        String name=sharedPrefrences.getString(distribution_paypal,"");
        return name;
    }
    /**
     * The number is stored as text, so leading zeros and symbols such as + survive unchanged,
     * which would not be the case for an int.
     */
    public void Distribution_number(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(distribution_number,value);
        editor.commit();
    }
    public String getDistribution_number()
    {
        String name=sharedPrefrences.getString(distribution_number,"");
        return name;
    }
    /**
     * The registration date, like the install date, is plain text in whatever format the caller
     * uses; this class neither parses nor compares dates.
     */
    public void Distribution_date_of_reg(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(distribution_date_of_reg,value);
        editor.commit();
    }
    public String getDistribution_date_of_reg()
    {
        String name=sharedPrefrences.getString(distribution_date_of_reg,"");
        return name;
    }

    /**
     * This String entry is a different key from the boolean IsFirstTimeLaunch, so setting one
     * leaves the other unchanged, and this one defaults to "" rather than true.
     */
    public void First_time(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(first_time,value);
        editor.commit();
    }
    public String getFirst_time()
    {
        String name=sharedPrefrences.getString(first_time,"");
        return name;
    }

    /**
     * Stores the user id as text. getUser_id returns "" when none is stored, and passing null
     * removes any stored id.
     */
    public void User_Id(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(user_id,value);
        editor.commit();
    }
    public String getUser_id()
    {
        String name=sharedPrefrences.getString(user_id,"");
        return name;
    }

    /**
     * Stores the dialling code as text, so a value with a leading + keeps it.
     */
    public void Country_isd_code(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(country_isd_code,value);
        editor.commit();
    }
    public String getCountry_isd_code()
    {
        String name=sharedPrefrences.getString(country_isd_code,"");
        return name;
    }

    /**
     * Writes distribution_code_logic, which is separate from distributor_code_main_user and
     * mayi_code_page despite the shared word code.
     */
    public void Distribution_code_logic(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(distribution_code_logic,value);
        editor.commit();
    }
    public String getDistribution_code_logic()
    {
        String name=sharedPrefrences.getString(distribution_code_logic,"");
        return name;
    }



    /**
     * End_Distribution writes END_DISTRIBUTION, stored as end_distribution, one of the upper-case
     * constants declared near the top rather than among the lower-case distribution keys.
     */
    public void End_Distribution(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(END_DISTRIBUTION,value);
        editor.commit();
    }
    public String getEnd_distribution()
    {
        String name=sharedPrefrences.getString(END_DISTRIBUTION,"");
        return name;
    }

    /**
     * Writes splash_activity, and getSplash reads the same key with default "".
     */
    public void Splash(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(splash_activity,value);
        editor.commit();
    }
    public String getSplash()
    {
        String name=sharedPrefrences.getString(splash_activity,"");
        return name;
    }

    /**
     * last_id is a String entry, separate from the int incoming_data_id behind receive_id; nothing
     * in this class keeps the two in sync.
     */
    public void Last_id(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(last_id,value);
        editor.commit();
    }
    public String getLast_id()
    {
        String name=sharedPrefrences.getString(last_id,"");
        return name;
    }
    /**
     * The getter for this key, getApp_ID, appears later, after the all-check accessors; both use
     * the constant APP_ID, stored as app_id.
     */
    public void APP_ID(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(APP_ID,value);
        editor.commit();
    }

    /**
     * Private_all_check and its numbered variants each write one key. Storing an all value does
     * not set or clear the country, gender, code, education, music or sports checks of the same
     * set.
     */
    public void Private_all_check(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_all_check,value);
        editor.commit();
    }
    public String getPrivate_all_check()
    {
        String name=sharedPrefrences.getString(Private_all_check,"");
        return name;
    }


    /**
     * Email writes email_id, which is separate from the other email keys in this class, such as
     * distribution_email and private_email_name.
     */
    public void Email(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(EMAIL_ID,value);
        editor.commit();
    }
    public String getEmail()
    {
        String name=sharedPrefrences.getString(EMAIL_ID,"");
        return name;
    }

    /**
     * The business all-checks mirror the private ones. Each set, bare, 1, 2 and 3, has its own
     * key, so Buis_all_check2 writes buis_all_check2 only.
     */
    public void Buis_all_check(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_all_check,value);
        editor.commit();
    }
    public String getBuis_all_check()
    {
        String name=sharedPrefrences.getString(Buis_all_check,"");
        return name;
    }

    /**
     * Setting Private_all_check1 affects only private_all_check1; the bare Private_all_check and
     * sets 2 and 3 keep their values.
     */
    public void Private_all_check1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_all_check1,value);
        editor.commit();
    }
    public String getPrivate_all_check1()
    {
        String name=sharedPrefrences.getString(Private_all_check1,"");
        return name;
    }

    public void Buis_all_check1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_all_check1,value);
        editor.commit();
    }
    public String getBuis_all_check1()
    {
        String name=sharedPrefrences.getString(Buis_all_check1,"");
        return name;
    }

    public void Private_all_check2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_all_check2,value);
        editor.commit();
    }
    public String getPrivate_all_check2()
    {
        String name=sharedPrefrences.getString(Private_all_check2,"");
        return name;
    }

    public void Buis_all_check2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_all_check2,value);
        editor.commit();
    }
    public String getBuis_all_check2()
    {
        String name=sharedPrefrences.getString(Buis_all_check2,"");
        return name;
    }
    public void Private_all_check3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_all_check3,value);
        editor.commit();
    }
    public String getPrivate_all_check3()
    {
        String name=sharedPrefrences.getString(Private_all_check3,"");
        return name;
    }

    public void Buis_all_check3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_all_check3,value);
        editor.commit();
    }
    public String getBuis_all_check3()
    {
        String name=sharedPrefrences.getString(Buis_all_check3,"");
        return name;
    }

    /**
     * Reads what APP_ID stored, and returns "" if that setter has never run.
     */
    public String getApp_ID()
    {
        String name=sharedPrefrences.getString(APP_ID,"");
        return name;
    }



    /**
     * Private_pic writes private_image, a different key from private_image_one through
     * private_image_three used by the numbered image setters.
     */
    public void Private_pic(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_Profile_Image,value);
        editor.commit();
    }
    public String getPrivate_pic()
    {
        String name=sharedPrefrences.getString(Private_Profile_Image,"");
        return name;
    }
    /**
     * Buis_pic writes buis_image, which is likewise separate from buis_image_one through
     * buis_image_three.
     */
    public void Buis_pic(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_Profile_Image,value);
        editor.commit();
    }
    public String getBuis_pic()
    {
        String name=sharedPrefrences.getString(Buis_Profile_Image,"");
        return name;
    }
    /**
     * The business check setters for the bare set follow. Each stores the given String under its
     * own key, and nothing here links a check to the matching zone fields.
     */
    public void Buis_country_check(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_country_check,value);
        editor.commit();
    }
    public String getBuis_country_check()
    {
        String name=sharedPrefrences.getString(Buis_country_check,"");
        return name;
    }

    public void Buis_education_check(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_education_check,value);
        editor.commit();
    }
    public String getBuis_education_check()
    {
        String name=sharedPrefrences.getString(Buis_education_check,"");
        return name;
    }
    public void Buis_industry_check(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_industry_check,value);
        editor.commit();
    }
    public String getBuis_industry_check()
    {
        String name=sharedPrefrences.getString(Buis_industry_check,"");
        return name;
    }
    public void Buis_profession_check(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_profession_check,value);
        editor.commit();
    }
    public String getBuis_profession_check()
    {
        String name=sharedPrefrences.getString(Buis_profession_check,"");
        return name;
    }
    /**
     * These are the private check setters for the bare set. The private side has gender, code,
     * music and sports checks that the business side lacks, while industry and profession checks
     * exist only on the business side.
     */
    public void Private_gender_check(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_gender_check,value);
        editor.commit();
    }
    public String getPrivate_gender_check()
    {
        String name=sharedPrefrences.getString(Private_gender_check,"");
        return name;
    }
    public void Private_code_check(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_code_check,value);
        editor.commit();
    }
    public String getPrivate_code_check()
    {
        String name=sharedPrefrences.getString(Private_code_check,"");
        return name;
    }
    public void Private_country_check(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_country_check,value);
        editor.commit();
    }
    public String getPrivate_country_check()
    {
        String name=sharedPrefrences.getString(Private_country_check,"");
        return name;
    }
    public void Private_education_check(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_education_check,value);
        editor.commit();
    }
    public String getPrivate_education_check()
    {
        String name=sharedPrefrences.getString(Private_education_check,"");
        return name;
    }
    public void Private_music_check(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_music_check,value);
        editor.commit();
    }
    public String getPrivate_music_check()
    {
        String name=sharedPrefrences.getString(Private_music_check,"");
        return name;
    }
    public void Private_sports_check(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_sports_check,value);
        editor.commit();
    }
    public String getPrivate_sports_check()
    {
        String name=sharedPrefrences.getString(Private_sports_check,"");
        return name;
    }

    /**
     * Set 1 repeats the business checks with the suffix 1 in both constant and literal, so
     * buis_country_check1 is distinct from buis_country_check.
     */
    public void Buis_country_check1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_country_check1,value);
        editor.commit();
    }
    public String getBuis_country_check1()
    {
        String name=sharedPrefrences.getString(Buis_country_check1,"");
        return name;
    }
    public void Buis_education_check1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_education_check1,value);
        editor.commit();
    }
    public String getBuis_education_check1()
    {
        String name=sharedPrefrences.getString(Buis_education_check1,"");
        return name;
    }
    public void Buis_industry_check1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_industry_check1,value);
        editor.commit();
    }
    public String getBuis_industry_check1()
    {
        String name=sharedPrefrences.getString(Buis_industry_check1,"");
        return name;
    }
    public void Buis_profession_check1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_profession_check1,value);
        editor.commit();
    }
    public String getBuis_profession_check1()
    {
        String name=sharedPrefrences.getString(Buis_profession_check1,"");
        return name;
    }

    /**
     * These are the private set 1 checks. As in every set, the values are Strings whose meaning is
     * left to callers, and each getter returns "" until written.
     */
    public void Private_gender_check1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_gender_check1,value);
        editor.commit();
    }
    public String getPrivate_gender_check1()
    {
        String name=sharedPrefrences.getString(Private_gender_check1,"");
        return name;
    }
    public void Private_code_check1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_code_check1,value);
        editor.commit();
    }
    public String getPrivate_code_check1()
    {
        String name=sharedPrefrences.getString(Private_code_check1,"");
        return name;
    }
    public void Private_country_check1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_country_check1,value);
        editor.commit();
    }
    public String getPrivate_country_check1()
    {
        String name=sharedPrefrences.getString(Private_country_check1,"");
        return name;
    }
    public void Private_education_check1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_education_check1,value);
        editor.commit();
    }
    public String getPrivate_education_check1()
    {
        String name=sharedPrefrences.getString(Private_education_check1,"");
        return name;
    }
    public void Private_music_check1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_music_check1,value);
        editor.commit();
    }
    public String getPrivate_music_check1()
    {
        String name=sharedPrefrences.getString(Private_music_check1,"");
        return name;
    }
    public void Private_sports_check1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_sports_check1,value);
        editor.commit();
    }
    public String getPrivate_sports_check1()
    {
        String name=sharedPrefrences.getString(Private_sports_check1,"");
        return name;
    }

    /**
     * Set 2 business checks are stored under literals ending in 2, which are separate from the
     * bare set and sets 1 and 3.
     */
    public void Buis_country_check2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_country_check2,value);
        editor.commit();
    }
    public String getBuis_country_check2()
    {
        String name=sharedPrefrences.getString(Buis_country_check2,"");
        return name;
    }
    public void Buis_education_check2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_education_check2,value);
        editor.commit();
    }
    public String getBuis_education_check2()
    {
        String name=sharedPrefrences.getString(Buis_education_check2,"");
        return name;
    }
    public void Buis_industry_check2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_industry_check2,value);
        editor.commit();
    }
    public String getBuis_industry_check2()
    {
        String name=sharedPrefrences.getString(Buis_industry_check2,"");
        return name;
    }
    public void Buis_profession_check2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_profession_check2,value);
        editor.commit();
    }
    public String getBuis_profession_check2()
    {
        String name=sharedPrefrences.getString(Buis_profession_check2,"");
        return name;
    }

    /**
     * These are the private set 2 checks; writing here leaves the same fields in the bare set and
     * in sets 1 and 3 unchanged.
     */
    public void Private_gender_check2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_gender_check2,value);
        editor.commit();
    }
    public String getPrivate_gender_check2()
    {
        String name=sharedPrefrences.getString(Private_gender_check2,"");
        return name;
    }
    public void Private_code_check2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_code_check2,value);
        editor.commit();
    }
    public String getPrivate_code_check2()
    {
        String name=sharedPrefrences.getString(Private_code_check2,"");
        return name;
    }
    public void Private_country_check2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_country_check2,value);
        editor.commit();
    }
    public String getPrivate_country_check2()
    {
        String name=sharedPrefrences.getString(Private_country_check2,"");
        return name;
    }
    public void Private_education_check2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_education_check2,value);
        editor.commit();
    }
    public String getPrivate_education_check2()
    {
        String name=sharedPrefrences.getString(Private_education_check2,"");
        return name;
    }
    public void Private_music_check2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_music_check2,value);
        editor.commit();
    }
    public String getPrivate_music_check2()
    {
        String name=sharedPrefrences.getString(Private_music_check2,"");
        return name;
    }
    public void Private_sports_check2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_sports_check2,value);
        editor.commit();
    }
    public String getPrivate_sports_check2()
    {
        String name=sharedPrefrences.getString(Private_sports_check2,"");
        return name;
    }
    /**
     * Set 3 business checks are the last numbered set; the class has no keys for a set 4.
     */
    public void Buis_country_check3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_country_check3,value);
        editor.commit();
    }
    public String getBuis_country_check3()
    {
        String name=sharedPrefrences.getString(Buis_country_check3,"");
        return name;
    }
    public void Buis_education_check3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_education_check3,value);
        editor.commit();
    }
    public String getBuis_education_check3()
    {
        String name=sharedPrefrences.getString(Buis_education_check3,"");
        return name;
    }
    public void Buis_industry_check3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_industry_check3,value);
        editor.commit();
    }
    public String getBuis_industry_check3()
    {
        String name=sharedPrefrences.getString(Buis_industry_check3,"");
        return name;
    }
    public void Buis_profession_check3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_profession_check3,value);
        editor.commit();
    }
    public String getBuis_profession_check3()
    {
        String name=sharedPrefrences.getString(Buis_profession_check3,"");
        return name;
    }
    /**
     * The private set 3 checks mirror the earlier sets field for field under literals ending in 3.
     */
    public void Private_gender_check3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_gender_check3,value);
        editor.commit();
    }
    public String getPrivate_gender_check3()
    {
        String name=sharedPrefrences.getString(Private_gender_check3,"");
        return name;
    }
    public void Private_code_check3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_code_check3,value);
        editor.commit();
    }
    public String getPrivate_code_check3()
    {
        String name=sharedPrefrences.getString(Private_code_check3,"");
        return name;
    }
    public void Private_country_check3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_country_check3,value);
        editor.commit();
    }
    public String getPrivate_country_check3()
    {
        String name=sharedPrefrences.getString(Private_country_check3,"");
        return name;
    }
    public void Private_education_check3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_education_check3,value);
        editor.commit();
    }
    public String getPrivate_education_check3()
    {
        String name=sharedPrefrences.getString(Private_education_check3,"");
        return name;
    }
    public void Private_music_check3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_music_check3,value);
        editor.commit();
    }
    public String getPrivate_music_check3()
    {
        String name=sharedPrefrences.getString(Private_music_check3,"");
        return name;
    }
    public void Private_sports_check3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_sports_check3,value);
        editor.commit();
    }
    public String getPrivate_sports_check3()
    {
        String name=sharedPrefrences.getString(Private_sports_check3,"");
        return name;
    }






    /**
     * Filter writes filter_profile. The method name does not include profile, so look up the
     * constant when tracing where a value lands.
     */
    public void Filter(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(FILTER_PROFILE,value);
        editor.commit();
    }
    public String getFilter()
    {
        String name=sharedPrefrences.getString(FILTER_PROFILE,"");
        return name;
    }
    /**
     * Writes filter_title, which is independent of filter_profile and filter_zone.
     */
    public void Filter_title(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(FILTER_TITLE,value);
        editor.commit();
    }
    public String getFilter_title()
    {
        String name=sharedPrefrences.getString(FILTER_TITLE,"");
        return name;
    }
    /**
     * Filter_zone stores one String under filter_zone, separate from every per-zone key below.
     */
    public void Filter_zone(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(FILTER_ZONE,value);
        editor.commit();
    }
    public String getFilter_zone()
    {
        String name=sharedPrefrences.getString(FILTER_ZONE,"");
        return name;
    }


    /**
     * The private profile fields begin here, one key each. Private_First_Name is distinct from
     * MY_FIRST_NAME and from the business and distribution first names.
     */
    public void Private_First_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_First_Name,value);
        editor.commit();
    }
    public String getPrivate_first_name()
    {
        String name=sharedPrefrences.getString(Private_First_Name,"");
        return name;
    }
    public void Private_Last_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_Last_Name,value);
        editor.commit();
    }
    public String getPrivate_Last_name()
    {
        String name=sharedPrefrences.getString(Private_Last_Name,"");
        return name;
    }
    /**
     * Birth data is kept as text in the caller's format; nothing here computes an age from it or
     * checks it against the zone age bounds.
     */
    public void Private_Birth_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_Birth_Name,value);
        editor.commit();
    }
    public String getPrivate_Birth_name()
    {
        String name=sharedPrefrences.getString(Private_Birth_Name,"");
        return name;
    }
    /**
     * The method name Private_Gender_Name has a capital G, while the constant it writes is
     * Private_gender_Name, stored as private_gender_name.
     */
    public void Private_Gender_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_gender_Name,value);
        editor.commit();
    }
    public String getPrivate_gender_name()
    {
        String name=sharedPrefrences.getString(Private_gender_Name,"");
        return name;
    }
    public void Private_Code_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_code_Name,value);
        editor.commit();
    }
    public String getPrivate_code_name()
    {
        String name=sharedPrefrences.getString(Private_code_Name,"");
        return name;
    }
    public void Private_Country_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_country_Name,value);
        editor.commit();
    }
    public String getPrivate_country_name()
    {
        String name=sharedPrefrences.getString(Private_country_Name,"");
        return name;
    }
    public void Private_Education_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_education_Name,value);
        editor.commit();
    }
    public String getPrivate_education_name()
    {
        String name=sharedPrefrences.getString(Private_education_Name,"");
        return name;
    }
    /**
     * The education count is stored as a String, so "2" comes back as "2"; callers convert it and
     * must handle the "" default.
     */
    public void Private_Educ_count_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_Educ_count_Name,value);
        editor.commit();
    }
    public String getPrivate_Educ_count_Name()
    {
        String name=sharedPrefrences.getString(Private_Educ_count_Name,"");
        return name;
    }
    public void Private_Sports_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_Sports_Name,value);
        editor.commit();
    }
    public String getPrivate_Sports_name()
    {
        String name=sharedPrefrences.getString(Private_Sports_Name,"");
        return name;
    }
    public void Private_Music_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_Music_Name,value);
        editor.commit();
    }
    public String getPrivate_music_name()
    {
        String name=sharedPrefrences.getString(Private_Music_Name,"");
        return name;
    }
    public void Private_Films_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_Films_Name,value);
        editor.commit();
    }
    public String getPrivate_films_name()
    {
        String name=sharedPrefrences.getString(Private_Films_Name,"");
        return name;
    }
    public void Private_Games_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_Games_Name,value);
        editor.commit();
    }
    public String getPrivate_games_name()
    {
        String name=sharedPrefrences.getString(Private_Games_Name,"");
        return name;
    }
    /**
     * Writes Private_Activities_Name, stored under the singular literal private_activity_name, and
     * getPrivate_activities_name reads the same entry.
     */
    public void Private_Activities_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_Activities_Name,value);
        editor.commit();
    }
    public String getPrivate_activities_name()
    {
        String name=sharedPrefrences.getString(Private_Activities_Name,"");
        return name;
    }
    public void Private_Philosphy_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_Philosphy_Name,value);
        editor.commit();
    }
    public String getPrivate_philosphy_name()
    {
        String name=sharedPrefrences.getString(Private_Philosphy_Name,"");
        return name;
    }
    public void Private_Mobile_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_Mobile_Name,value);
        editor.commit();
    }
    public String getPrivate_Mobile_name()
    {
        String name=sharedPrefrences.getString(Private_Mobile_Name,"");
        return name;
    }
    public void Private_Email_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_email_Name,value);
        editor.commit();
    }
    public String getPrivate_Email_name()
    {
        String name=sharedPrefrences.getString(Private_email_Name,"");
        return name;
    }
    /**
     * Social data is a single String, so callers storing several links must pack them into that
     * one value themselves.
     */
    public void Private_Social_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_social_Name,value);
        editor.commit();
    }
    public String getPrivate_Social_name()
    {
        String name=sharedPrefrences.getString(Private_social_Name,"");
        return name;
    }

    /**
     * The business profile fields start here and mirror the private ones where names overlap. Each
     * uses a buis_ literal, so the two profiles never share an entry.
     */
    public void Buis_First_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_First_Name,value);
        editor.commit();
    }
    public String getBuis_First_name()
    {
        String name=sharedPrefrences.getString(Buis_First_Name,"");
        return name;
    }
    public void Buis_Last_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_Last_Name,value);
        editor.commit();
    }
    public String getBuis_Last_name()
    {
        String name=sharedPrefrences.getString(Buis_Last_Name,"");
        return name;
    }
    public void Buis_Country_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_Country_Name,value);
        editor.commit();
    }
    public String getBuis_Country_name()
    {
        String name=sharedPrefrences.getString(Buis_Country_Name,"");
        return name;
    }
    public void Buis_Industry_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_Industry_Name,value);
        editor.commit();
    }
    public String getBuis_Industry_name()
    {
        String name=sharedPrefrences.getString(Buis_Industry_Name,"");
        return name;
    }
    public void Buis_Profession_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_Profession_Name,value);
        editor.commit();
    }
    public String getBuis_Profession_name()
    {
        String name=sharedPrefrences.getString(Buis_Profession_Name,"");
        return name;
    }
    public void Buis_Place_Work_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_Place_Work_Name,value);
        editor.commit();
    }
    public String getBuis_Place_Work_name()
    {
        String name=sharedPrefrences.getString(Buis_Place_Work_Name,"");
        return name;
    }
    /**
     * Writes buis_past_works_name, the literal with works, through the constant
     * Buis_Past_Work_Name.
     */
    public void Buis_Past_Work_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_Past_Work_Name,value);
        editor.commit();
    }
    public String getBuis_Past_Work_name()
    {
        String name=sharedPrefrences.getString(Buis_Past_Work_Name,"");
        return name;
    }
    /**
     * Buis_Educ_Count_Name and Buis_Educ_Count_1_Name write buis_educ_count_name and
     * buis_educ_count_1_name, two separate counts stored as text.
     */
    public void Buis_Educ_Count_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_Educ_count_Name,value);
        editor.commit();
    }
    public String getBuis_Educ_Count_name()
    {
        String name=sharedPrefrences.getString(Buis_Educ_count_Name,"");
        return name;
    }
    public void Buis_Educ_Count_1_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_Educ_count_1_Name,value);
        editor.commit();
    }
    public String getBuis_Educ_count_1_name()
    {
        String name=sharedPrefrences.getString(Buis_Educ_count_1_Name,"");
        return name;
    }
    public void Buis_Philosphy_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_Philosphy_Name,value);
        editor.commit();
    }
    public String getBuis_Philosphy_name()
    {
        String name=sharedPrefrences.getString(Buis_Philosphy_Name,"");
        return name;
    }
    /**
     * The method spells website with a lower-case w and the constant with an upper-case W; the
     * stored key is buis_website_name.
     */
    public void Buis_website_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_Website_Name,value);
        editor.commit();
    }
    public String getBuis_website_name()
    {
        String name=sharedPrefrences.getString(Buis_Website_Name,"");
        return name;
    }
    public void Buis_Mobile_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_Mobile_Name,value);
        editor.commit();
    }
    public String getBuis_Mobile_name()
    {
        String name=sharedPrefrences.getString(Buis_Mobile_Name,"");
        return name;
    }
    public void Buis_Email_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_Email_Name,value);
        editor.commit();
    }
    public String getBuis_Email_name()
    {
        String name=sharedPrefrences.getString(Buis_Email_Name,"");
        return name;
    }
    public void Buis_Social_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_Social_Name,value);
        editor.commit();
    }
    public String getBuis_Social_name()
    {
        String name=sharedPrefrences.getString(Buis_Social_Name,"");
        return name;
    }
    /**
     * Writes buis_connect_name; getBuis_Connect_name returns it, or "" when unset.
     */
    public void Buis_Connect_Name(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_connect_Name,value);
        editor.commit();
    }
    public String getBuis_Connect_name()
    {
        String name=sharedPrefrences.getString(Buis_connect_Name,"");
        return name;
    }
    /**
     * Age bounds are stored as text. With min "18" and max "30" the getters return those strings;
     * compared as strings, "9" would sort after "30", so callers parse both values before
     * comparing ages.
     */
    public void Private_outgoing_zone1_age_max(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone1_age_max,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone1_age_max()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone1_age_max,"");
        return name;
    }
    /**
     * No check ties min to max: storing min "40" after max "30" keeps both exactly as given, and
     * the order of the two calls does not matter.
     */
    public void Private_outgoing_zone1_age_min(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone1_age_min,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone1_age_min()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone1_age_min,"");
        return name;
    }
    public void Private_outgoing_zone1_gender(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone1_gender,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone1_gender()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone1_gender,"");
        return name;
    }
    public void Private_outgoing_zone1_code(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone1_code,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone1_code()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone1_code,"");
        return name;
    }
    public void Private_outgoing_zone1_country(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone1_country,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone1_country()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone1_country,"");
        return name;
    }
    public void Private_outgoing_zone1_education(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone1_education,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone1_education()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone1_education,"");
        return name;
    }
    /**
     * Music has three slots, music, music1 and music2, and sports has four, sports through
     * sports3. Each slot is its own key, so clearing one selection means writing "" or null to
     * that slot alone.
     */
    public void Private_outgoing_zone1_music(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone1_music,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone1_music()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone1_music,"");
        return name;
    }
    public void Private_outgoing_zone1_music1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone1_music1,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone1_music1()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone1_music1,"");
        return name;
    }
    public void Private_outgoing_zone1_music2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone1_music2,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone1_music2()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone1_music2,"");
        return name;
    }
    public void Private_outgoing_zone1_sports(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone1_sports,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone1_sports()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone1_sports,"");
        return name;
    }
    public void Private_outgoing_zone1_sports1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone1_sports1,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone1_sports1()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone1_sports1,"");
        return name;
    }
    public void Private_outgoing_zone1_sports2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone1_sports2,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone1_sports2()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone1_sports2,"");
        return name;
    }
    public void Private_outgoing_zone1_sports3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone1_sports3,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone1_sports3()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone1_sports3,"");
        return name;
    }
    /**
     * Outgoing zone 2 repeats the zone 1 fields with zone_2 in each literal, so writing zone 2
     * never changes a zone 1 value.
     */
    public void Private_outgoing_zone2_age_max(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone2_age_max,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone2_age_max()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone2_age_max,"");
        return name;
    }
    public void Private_outgoing_zone2_age_min(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone2_age_min,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone2_age_min()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone2_age_min,"");
        return name;
    }
    public void Private_outgoing_zone2_gender(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone2_gender,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone2_gender()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone2_gender,"");
        return name;
    }
    public void Private_outgoing_zone2_code(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone2_code,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone2_code()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone2_code,"");
        return name;
    }
    public void Private_outgoing_zone2_country(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone2_country,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone2_country()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone2_country,"");
        return name;
    }
    public void Private_outgoing_zone2_education(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone2_education,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone2_education()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone2_education,"");
        return name;
    }
    public void Private_outgoing_zone2_music(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone2_music,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone2_music()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone2_music,"");
        return name;
    }
    public void Private_outgoing_zone2_music1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone2_music1,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone2_music1()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone2_music1,"");
        return name;
    }
    public void Private_outgoing_zone2_music2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone2_music2,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone2_music2()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone2_music2,"");
        return name;
    }
    public void Private_outgoing_zone2_sports(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone2_sports,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone2_sports()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone2_sports,"");
        return name;
    }
    public void Private_outgoing_zone2_sports1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone2_sports1,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone2_sports1()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone2_sports1,"");
        return name;
    }
    public void Private_outgoing_zone2_sports2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone2_sports2,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone2_sports2()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone2_sports2,"");
        return name;
    }
    public void Private_outgoing_zone2_sports3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_outgoing_zone2_sports3,value);
        editor.commit();
    }
    public String getPrivate_outgoing_zone2_sports3()
    {
        String name=sharedPrefrences.getString(Private_outgoing_zone2_sports3,"");
        return name;
    }
    /**
     * Incoming zone 1 uses the same thirteen fields as the outgoing groups, with incoming in each
     * literal, so incoming and outgoing settings are stored apart.
     */
    public void Private_incoming_zone1_age_max(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone1_age_max,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone1_age_max()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone1_age_max,"");
        return name;
    }
    public void Private_incoming_zone1_age_min(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone1_age_min,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone1_age_min()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone1_age_min,"");
        return name;
    }public void Private_incoming_zone1_gender(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone1_gender,value);
        editor.commit();
    }
    /**
     * Gender for incoming zone 1 is free text; the setter just above writes whatever String it
     * receives.
     */
    public String getPrivate_incoming_zone1_gender()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone1_gender,"");
        return name;
    }public void Private_incoming_zone1_code(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone1_code,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone1_code()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone1_code,"");
        return name;
    }public void Private_incoming_zone1_country(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone1_country,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone1_country()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone1_country,"");
        return name;
    }public void Private_incoming_zone1_education(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone1_education,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone1_education()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone1_education,"");
        return name;
    }public void Private_incoming_zone1_music(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone1_music,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone1_music()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone1_music,"");
        return name;
    }public void Private_incoming_zone1_music1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone1_music1,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone1_music1()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone1_music1,"");
        return name;
    }public void Private_incoming_zone1_music2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone1_music2,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone1_music2()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone1_music2,"");
        return name;
    }public void Private_incoming_zone1_sports(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone1_sports,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone1_sports()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone1_sports,"");
        return name;
    }public void Private_incoming_zone1_sports1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone1_sports1,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone1_sports1()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone1_sports1,"");
        return name;
    }public void Private_incoming_zone1_sports2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone1_sports2,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone1_sports2()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone1_sports2,"");
        return name;
    }public void Private_incoming_zone1_sports3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone1_sports3,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone1_sports3()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone1_sports3,"");
        return name;
    }
    /**
     * Incoming zone 2 mirrors incoming zone 1 under literals that contain zone_2.
     */
    public void Private_incoming_zone2_age_max(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone2_age_max,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone2_age_max()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone2_age_max,"");
        return name;
    }
    public void Private_incoming_zone2_age_min(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone2_age_min,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone2_age_min()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone2_age_min,"");
        return name;
    }public void Private_incoming_zone2_gender(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone2_gender,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone2_gender()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone2_gender,"");
        return name;
    }public void Private_incoming_zone2_code(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone2_code,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone2_code()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone2_code,"");
        return name;
    }public void Private_incoming_zone2_country(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone2_country,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone2_country()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone2_country,"");
        return name;
    }public void Private_incoming_zone2_education(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone2_education,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone2_education()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone2_education,"");
        return name;
    }public void Private_incoming_zone2_music(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone2_music,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone2_music()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone2_music,"");
        return name;
    }public void Private_incoming_zone2_music1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone2_music1,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone2_music1()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone2_music1,"");
        return name;
    }public void Private_incoming_zone2_music2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone2_music2,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone2_music2()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone2_music2,"");
        return name;
    }public void Private_incoming_zone2_sports(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone2_sports,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone2_sports()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone2_sports,"");
        return name;
    }public void Private_incoming_zone2_sports1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone2_sports1,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone2_sports1()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone2_sports1,"");
        return name;
    }public void Private_incoming_zone2_sports2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone2_sports2,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone2_sports2()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone2_sports2,"");
        return name;
    }public void Private_incoming_zone2_sports3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Private_incoming_zone2_sports3,value);
        editor.commit();
    }
    public String getPrivate_incoming_zone2_sports3()
    {
        String name=sharedPrefrences.getString(Private_incoming_zone2_sports3,"");
        return name;
    }
    /**
     * The business zone accessors start here with outgoing zone 2. Their literals use zone2
     * without an underscore, as in buis_outgoing_zone2_country.
     */
    public void Buis_outgoing_zone2_country(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_outgoing_zone2_country,value);
        editor.commit();
    }
    public String getBuis_outgoing_zone2_country()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone2_country,"");
        return name;
    }public void Buis_outgoing_zone2_education(String value)
{
    editor =sharedPrefrences.edit();
    editor.putString(Buis_outgoing_zone2_education,value);
    editor.commit();
}
    public String getBuis_outgoing_zone2_education()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone2_education,"");
        return name;
    }
    /**
     * Industry takes four slots, industry through industry3, and profession takes five, profession
     * through profession4. Each slot is a separate key written by its own setter.
     */
    public void Buis_outgoing_zone2_industry(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_outgoing_zone2_industry,value);
        editor.commit();
    }
    public String getBuis_outgoing_zone2_industry()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone2_industry,"");
        return name;
    }public void Buis_outgoing_zone2_industry1(String value)
{
    editor =sharedPrefrences.edit();
    editor.putString(Buis_outgoing_zone2_industry1,value);
    editor.commit();
}
    public String getBuis_outgoing_zone2_industry1()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone2_industry1,"");
        return name;
    }public void Buis_outgoing_zone2_industry2(String value)
{
    editor =sharedPrefrences.edit();
    editor.putString(Buis_outgoing_zone2_industry2,value);
    editor.commit();
}
    public String getBuis_outgoing_zone2_industry2()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone2_industry2,"");
        return name;
    }public void Buis_outgoing_zone2_industry3(String value)
{
    editor =sharedPrefrences.edit();
    editor.putString(Buis_outgoing_zone2_industry3,value);
    editor.commit();
}
    public String getBuis_outgoing_zone2_industry3()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone2_industry3,"");
        return name;
    }public void Buis_outgoing_zone2_profession(String value)
{
    editor =sharedPrefrences.edit();
    editor.putString(Buis_outgoing_zone2_profession,value);
    editor.commit();
}
    public String getBuis_outgoing_zone2_profession()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone2_profession,"");
        return name;
    }public void Buis_outgoing_zone2_profession1(String value)
{
    editor =sharedPrefrences.edit();
    editor.putString(Buis_outgoing_zone2_profession1,value);
    editor.commit();
}
    public String getBuis_outgoing_zone2_profession1()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone2_profession1,"");
        return name;
    }public void Buis_outgoing_zone2_profession2(String value)
{
    editor =sharedPrefrences.edit();
    editor.putString(Buis_outgoing_zone2_profession2,value);
    editor.commit();
}
    public String getBuis_outgoing_zone2_profession2()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone2_profession2,"");
        return name;
    }public void Buis_outgoing_zone2_profession3(String value)
{
    editor =sharedPrefrences.edit();
    editor.putString(Buis_outgoing_zone2_profession3,value);
    editor.commit();
}
    public String getBuis_outgoing_zone2_profession3()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone2_profession3,"");
        return name;
    }public void Buis_outgoing_zone2_profession4(String value)
{
    editor =sharedPrefrences.edit();
    editor.putString(Buis_outgoing_zone2_profession4,value);
    editor.commit();
}
    public String getBuis_outgoing_zone2_profession4()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone2_profession4,"");
        return name;
    }public void Buis_outgoing_zone1_country(String value)
{
    // Writes buis_outgoing_zone1_country. Business zone 1 and zone 2 values live under different
    // keys, so setting one zone leaves the other as it was.
    editor =sharedPrefrences.edit();
    editor.putString(Buis_outgoing_zone1_country,value);
    editor.commit();
}
    public String getBuis_outgoing_zone1_country()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone1_country,"");
        return name;
    }public void Buis_outgoing_zone1_education(String value)
{
    editor =sharedPrefrences.edit();
    editor.putString(Buis_outgoing_zone1_education,value);
    editor.commit();
}
    public String getBuis_outgoing_zone1_education()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone1_education,"");
        return name;
    }public void Buis_outgoing_zone1_industry(String value)
{
    editor =sharedPrefrences.edit();
    editor.putString(Buis_outgoing_zone1_industry,value);
    editor.commit();
}
    public String getBuis_outgoing_zone1_industry()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone1_industry,"");
        return name;
    }public void Buis_outgoing_zone1_industry1(String value)
{
    editor =sharedPrefrences.edit();
    editor.putString(Buis_outgoing_zone1_industry1,value);
    editor.commit();
}
    public String getBuis_outgoing_zone1_industry1()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone1_industry1,"");
        return name;
    }public void Buis_outgoing_zone1_industry2(String value)
{
    editor =sharedPrefrences.edit();
    editor.putString(Buis_outgoing_zone1_industry2,value);
    editor.commit();
}
    public String getBuis_outgoing_zone1_industry2()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone1_industry2,"");
        return name;
    }
    /**
     * This is the last industry slot for outgoing zone 1; each business zone has four industry
     * keys and none beyond industry3.
     */
    public void Buis_outgoing_zone1_industry3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_outgoing_zone1_industry3,value);
        editor.commit();
    }
    public String getBuis_outgoing_zone1_industry3()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone1_industry3,"");
        return name;
    }
    public void Buis_outgoing_zone1_profession(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_outgoing_zone1_profession,value);
        editor.commit();
    }
    public String getBuis_outgoing_zone1_profession()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone1_profession,"");
        return name;
    }
    public void Buis_outgoing_zone1_profession1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_outgoing_zone1_profession1,value);
        editor.commit();
    }
    public String getBuis_outgoing_zone1_profession1()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone1_profession1,"");
        return name;
    }
    public void Buis_outgoing_zone1_profession2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_outgoing_zone1_profession2,value);
        editor.commit();
    }
    public String getBuis_outgoing_zone1_profession2()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone1_profession2,"");
        return name;
    }
    public void Buis_outgoing_zone1_profession3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_outgoing_zone1_profession3,value);
        editor.commit();
    }
    public String getBuis_outgoing_zone1_profession3()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone1_profession3,"");
        return name;
    }

    /**
     * profession4 is the fifth and last profession slot for this zone; the class has no
     * profession5 key.
     */
    public void Buis_outgoing_zone1_profession4(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_outgoing_zone1_profession4,value);
        editor.commit();
    }
    public String getBuis_outgoing_zone1_profession4()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone1_profession4,"");
        return name;
    }

    /**
     * Business incoming zone 2 begins here. It has the same country, education, four industry and
     * five profession keys as the outgoing groups, under incoming literals.
     */
    public void Buis_incoming_zone2_country(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone2_country,value);
        editor.commit();
    }
    public String getBuis_incoming_zone2_country()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone2_country,"");
        return name;
    }
    public void Buis_incoming_zone2_education(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone2_education,value);
        editor.commit();
    }
    public String getBuis_incoming_zone2_education()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone2_education,"");
        return name;
    }
    public void Buis_incoming_zone2_industry(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone2_industry,value);
        editor.commit();
    }
    public String getBuis_incoming_zone2_industry()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone2_industry,"");
        return name;
    }
    public void Buis_incoming_zone2_industry1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone2_industry1,value);
        editor.commit();
    }
    public String getBuis_incoming_zone2_industry1()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone2_industry1,"");
        return name;
    }
    public void Buis_incoming_zone2_industry2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone2_industry2,value);
        editor.commit();
    }
    public String getBuis_incoming_zone2_industry2()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone2_industry2,"");
        return name;
    }
    public void Buis_incoming_zone2_industry3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone2_industry3,value);
        editor.commit();
    }
    public String getBuis_incoming_zone2_industry3()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone2_industry3,"");
        return name;
    }
    public void Buis_incoming_zone2_profession(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone2_profession,value);
        editor.commit();
    }
    public String getBuis_incoming_zone2_profession()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone2_profession,"");
        return name;
    }
    public void Buis_incoming_zone2_profession1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone2_profession1,value);
        editor.commit();
    }
    public String getBuis_incoming_zone2_profession1()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone2_profession1,"");
        return name;
    }
    public void Buis_incoming_zone2_profession2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone2_profession2,value);
        editor.commit();
    }
    public String getBuis_incoming_zone2_profession2()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone2_profession2,"");
        return name;
    }
    public void Buis_incoming_zone2_profession3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone2_profession3,value);
        editor.commit();
    }
    public String getBuis_incoming_zone2_profession3()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone2_profession3,"");
        return name;
    }
    public void Buis_incoming_zone2_profession4(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone2_profession4,value);
        editor.commit();
    }
    public String getBuis_incoming_zone2_profession4()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone2_profession4,"");
        return name;
    }
    /**
     * Business incoming zone 1 follows the same pattern under buis_incoming_zone1 literals.
     */
    public void Buis_incoming_zone1_country(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone1_country,value);
        editor.commit();
    }
    public String getBuis_incoming_zone1_country()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone1_country,"");
        return name;
    }
    public void Buis_incoming_zone1_education(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone1_education,value);
        editor.commit();
    }
    public String getBuis_incoming_zone1_education()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone1_education,"");
        return name;
    }
    public void Buis_incoming_zone1_industry(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone1_industry,value);
        editor.commit();
    }
    public String getBuis_incoming_zone1_industry()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone1_industry,"");
        return name;
    }
    public void Buis_incoming_zone1_industry1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone1_industry1,value);
        editor.commit();
    }
    public String getBuis_incoming_zone1_industry1()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone1_industry1,"");
        return name;
    }
    public void Buis_incoming_zone1_industry2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone1_industry2,value);
        editor.commit();
    }
    public String getBuis_incoming_zone1_industry2()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone1_industry2,"");
        return name;
    }
    public void Buis_incoming_zone1_industry3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone1_industry3,value);
        editor.commit();
    }
    public String getBuis_incoming_zone1_industry3()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone1_industry3,"");
        return name;
    }
    public void Buis_incoming_zone1_profession(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone1_profession,value);
        editor.commit();
    }
    public String getBuis_incoming_zone1_profession()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone1_profession,"");
        return name;
    }
    public void Buis_incoming_zone1_profession1(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone1_profession1,value);
        editor.commit();
    }
    public String getBuis_incoming_zone1_profession1()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone1_profession1,"");
        return name;
    }
    public void Buis_incoming_zone1_profession2(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone1_profession2,value);
        editor.commit();
    }
    public String getBuis_incoming_zone1_profession2()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone1_profession2,"");
        return name;
    }
    public void Buis_incoming_zone1_profession3(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone1_profession3,value);
        editor.commit();
    }
    public String getBuis_incoming_zone1_profession3()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone1_profession3,"");
        return name;
    }
    public void Buis_incoming_zone1_profession4(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone1_profession4,value);
        editor.commit();
    }
    public String getBuis_incoming_zone1_profession4()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone1_profession4,"");
        return name;
    }
    /**
     * The four business code accessors close the class. They use the separately declared code
     * keys, such as buis_outgoing_zone1_code, and behave like every other String pair, with
     * default "".
     */
    public void Buis_outgoing_zone1_code(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_outgoing_zone1_code,value);
        editor.commit();
    }
    public String getBuis_outgoing_zone1_code()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone1_code,"");
        return name;
    }
    public void Buis_outgoing_zone2_code(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_outgoing_zone2_code,value);
        editor.commit();
    }
    public String getBuis_outgoing_zone2_code()
    {
        String name=sharedPrefrences.getString(Buis_outgoing_zone2_code,"");
        return name;
    }
    public void Buis_incoming_zone1_code(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone1_code,value);
        editor.commit();
    }
    public String getBuis_incoming_zone1_code()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone1_code,"");
        return name;
    }
    /**
     * Writes buis_incoming_zone2_code; getBuis_incoming_zone2_code returns it, or "" when unset.
     */
    public void Buis_incoming_zone2_code(String value)
    {
        editor =sharedPrefrences.edit();
        editor.putString(Buis_incoming_zone2_code,value);
        editor.commit();
    }
    public String getBuis_incoming_zone2_code()
    {
        String name=sharedPrefrences.getString(Buis_incoming_zone2_code,"");
        return name;
    }
}
