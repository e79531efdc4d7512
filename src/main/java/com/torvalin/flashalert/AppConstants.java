/*
 * Gathers the app's fixed settings as interface constants: service addresses built on BASE_URL,
 * request flags written as YES or NO, sign-in and analytics identifiers, and two families of key
 * strings. The SES_ keys are of the kind CallReceiver passes to CITCoreActivity.getSessionValue,
 * and the DS_KEY_ keys are mixed-case. No code runs here; other classes read the fields directly.
 * Each String field is a compile-time constant, so javac copies its value into every class that
 * uses it, and a changed value reaches only the classes that are recompiled.
 */
package com.torvalin.flashalert;

import com.configureit.apicall.utils.IApiConstants;

public interface AppConstants {

    /**
     * The scheme of this redirect URI is GOOGLE_PLUS_CLIENT_ID with its domain labels in reverse
     * order, which is the form Google's OAuth uses for installed apps. If the client ID changes,
     * this scheme has to change with it.
     */
    String GOOGLE_PLUS_REDIRECT_URL = "com.googleusercontent.apps.000000000000-placeholder:/oauthredirect";

    /**
     * This is a path only: unlike the URL_GET_ constants it is not joined to BASE_URL, so on its
     * own it is not a full address.
     */
    String WS_CREATE_TOKEN = "WS/create_token";

    /**
     * BASE_URL is declared further down, and naming it as AppConstants.BASE_URL instead of by
     * simple name keeps this from being an illegal forward reference. Because both parts are
     * constants, the joined string is fixed at compile time as BASE_URL directly followed by
     * WS/get_branch_details.
     */
    String URL_GET_BRANCH_DETAILS = AppConstants.BASE_URL + "WS/get_branch_details";
    String URL_GET_BRANCH_LIST = AppConstants.BASE_URL + "WS/get_branch_list";
    String URL_GET_CITY_LIST = AppConstants.BASE_URL + "WS/get_city_list";


    String MY_LOADING_TEXT = "Please wait...";
    /**
     * This is the only field here that is not a String. An enum value is not a compile-time
     * constant, so unlike the rest it is read from this interface at run time rather than copied
     * into the classes that use it.
     */
    IApiConstants.ProgressBarType MY_LOADING_TYPE = IApiConstants.ProgressBarType.PROGRESS_HUD;
    /**
     * Six hex digits with no leading '#'. ACTIVITY_COLOR at the end holds the same text but is a
     * separate constant, so changing one leaves the other as it is.
     */
    String LOADING_TEXT_COLOR = "3498db";
    /**
     * These three flags are held as the words YES or NO rather than as booleans; DATA_ENCRIPTION
     * is the one set to NO.
     */
    String TOKEN_AUTHENTICATION = "YES";
    String DATA_ENCRIPTION = "NO";
    String CHECKSUM_AUTHENTICATION = "YES";


    /**
     * Must keep its trailing slash, since the URL_GET_ constants above append their WS/ paths
     * straight after it with no separator of their own.
     */
    String BASE_URL = "https://api.example/balancecheck/";
    /**
     * Must stay in step with the reversed scheme in GOOGLE_PLUS_REDIRECT_URL.
     */
    String GOOGLE_PLUS_CLIENT_ID = "000000000000-placeholder.apps.googleusercontent.com";

    /**
     * Each SES_ value is the key itself, and the constant name is only a Java handle. Renaming a
     * constant therefore leaves the key alone, while editing a value changes which entry is read
     * and written. The public modifier changes nothing, since interface fields are implicitly
     * public, static and final.
     */
    public String SES_RESULTBANK = "resultbank";
    public String SES_RESULTACCOUNT = "resultaccount";
    public String SES_RESULTBALANCE = "resultbalance";
    public String SES_RESULTLASTCHECKED = "resultlastchecked";
    public String SES_RESULTFEEDBACK = "resultfeedback";
    public String SES_RESULTLOGO = "resultlogo";
    public String SES_WEBVIEW = "webview";
    public String SES_CAR = "car";
    public String SES_ATM = "atm";
    public String SES_BANKBRANCHHOVER = "bankbranchhover";
    public String SES_BANKSTATEMENTNUM = "bankstatementnum";
    public String SES_BANKATMNUM = "bankatmnum";
    public String SES_BANKCARENUM = "bankcarenum";
    public String SES_BANKNAME = "bankname";
    public String SES_BANKURL = "bankurl";
    public String SES_BANKLOGO = "banklogo";
    public String SES_LASTBANKLOGO = "lastbanklogo";
    public String SES_LASTBANKNAME = "lastbankname";
    public String SES_BANKBALANCENUM = "bankbalancenum";
    public String SES_FRIENDNAME = "friendname";
    public String SES_YOURNAME = "yourname";
    public String SES_VIEWWILLDISAPPEAR = "viewwilldisappear";
    public String SES_BANKSHARE = "bankshare";
    public String SES_STATSHARE = "statshare";
    public String SES_BDAYSHARE = "bdayshare";
    public String SES_AGESHARE = "ageshare";
    public String SES_AGECALCULATOR = "agecalculator";
    public String SES_RTO = "rto";
    public String SES_APPRATING = "apprating";
    public String SES_BANKSELECTION = "bankselection";
    public String SES_BANKSELECTIONEXIT = "bankselectionexit";
    public String SES_BANKSELECTIONAD = "bankselectionad";
    public String SES_BANKSELECTIONADCLICK = "bankselectionadclick";
    /**
     * The constant name is mixed-case, but the key it holds is the all-lowercase bankdetailsad.
     */
    public String SES_BankDetailsAd = "bankdetailsad";
    public String SES_CATEGORYAD = "categoryad";
    public String SES_BANKSELECTIONAD2 = "bankselectionad2";
    public String SES_BANKSELECTIONAD3 = "bankselectionad3";
    public String SES_NEWUSER = "newuser";
    public String SES_CATEGORY = "category";
    public String SES_BANKDETAILSADCLICK = "bankdetailsadclick";
    public String SES_TIMESGROWTH1 = "timesgrowth1";
    public String SES_TIMESGROWTH2 = "timesgrowth2";
    public String SES_RTO1 = "rto1";
    public String SES_RTO2 = "rto2";
    public String SES_ALLFUNDAMC = "allfundamc";
    public String SES_NOCAMS = "nocams";
    public String SES_LANGUAGE = "language";
    public String SES_LANGUAGE1 = "language1";
    public String SES_GRIDICON = "gridicon";
    public String SES_DAY = "day";
    public String SES_MONTH = "month";
    public String SES_YEAR = "year";
    public String SES_MISSEDBALANCE = "missedbalance";
    public String SES_BANKHOLIDAYDATE = "bankholidaydate";
    public String SES_BANKHOLIDAYLANGUAGE = "bankholidaylanguage";
    public String SES_BANKHOLIDAYLANGUAGE1 = "bankholidaylanguage1";
    public String SES_HOLIDAYSTATE = "holidaystate";
    public String SES_BRANCHSTATE = "branchstate";
    public String SES_BRANCHCITY = "branchcity";
    public String SES_BRANCHBANK = "branchbank";
    public String SES_BRANCHADDRESS = "branchaddress";
    public String SES_BRANCHBRANCH = "branchbranch";
    public String SES_BRANCHIFSC = "branchifsc";
    public String SES_BRANCHURL = "branchurl";
    public String SES_BRANCHLOGO = "branchlogo";
    public String SES_BRANCHSAVEDSTATE = "branchsavedstate";
    public String SES_BRANCH = "branch";
    public String SES_BRANCHCOMMA = "branchcomma";
    public String SES_PREVIOUSSCREEN = "previousscreen";
    public String SES_POSTADACTION = "postadaction";
    public String SES_SCTYPE = "sctype";
    public String SES_NEWUSERAD = "newuserad";
    public String SES_MISSEDHOLIDAYHOVER = "missedholidayhover";
    public String SES_INTERSTITIAL = "interstitial";
    public String SES_WEBVIEWCATEGORY = "webviewcategory";
    public String SES_MISSEDSTATEMENTHOVER = "missedstatementhover";
    public String SES_AMPLITUDE = "amplitude";
    public String SES_SHARINGDONE = "sharingdone";
    public String SES_EXPAND = "expand";
    public String SES_ADVIEW = "adview";

    public String SES_RECENTSEARCH = "recentsearch";
    public String SES_BALANCERESULT = "balanceresult";
    public String SES_BRANCHHOVER = "branchhover";
    public String SES_CITYHOVER = "cityhover";
    public String SES_IFSCHOVER = "ifschover";
    public String SES_STATEHOVER = "statehover";
    public String SES_FUND = "fund";
    public String SES_PANFORM = "panform";
    public String SES_NOMNAMEFORM = "nomnameform";
    public String SES_NOMRELATIONSHIPFORM = "nomrelationshipform";
    public String SES_AMOUNTFORM = "amountform";
    public String SES_FUNDFORM = "fundform";
    public String SES_FORMFUND = "formfund";
    public String SES_MODEFORM = "modeform";
    public String SES_PLANFORM = "planform";
    public String SES_DOBFORM = "dobform";
    public String SES_MOBILEFORM = "mobileform";
    public String SES_EMAILFORM = "emailform";
    public String SES_ADDRESSFORM = "addressform";
    public String SES_OCCUPATIONFORM = "occupationform";
    public String SES_INCOMEFORM = "incomeform";
    public String SES_ACCOUNTFORM = "accountform";
    public String SES_NOMDOBFORM = "nomdobform";
    public String SES_IFSCFORM = "ifscform";
    public String SES_FATHERFORM = "fatherform";
    public String SES_COBFORM = "cobform";
    public String SES_PANFORM1 = "panform1";
    public String SES_CONSENT = "consent";
    public String SES_AADHARFORM = "aadharform";
    public String SES_SET = "set";
    public String SES_PEPFORM = "pepform";
    public String SES_NATIVESHOWN = "nativeshown";
    public String SES_BALANCEHOVER = "balancehover";
    public String SES_MISSEDBALANCEHOVER = "missedbalancehover";
    public String SES_BRANCHINPUT = "branchinput";
    public String SES_FORMSCODE = "formscode";
    public String SES_FORMAMC = "formamc";
    public String SES_FORMURL = "formurl";
    public String SES_FORMTYPE = "formtype";
    public String SES_RATINGDUMMY = "ratingdummy";
    public String SES_REGISTERPARAM = "registerparam";
    public String SES_LOGINPARAM = "loginparam";
    public String SES_USERNAME = "username";
    public String SES_USERDESIGNATION = "userdesignation";
    public String SES_CONSENT_FINAL = "consent_final";

    public String SES_DC_DATE = "dc_date";
    public String SES_MISSEDCALLPOPUP = "missedcallpopup";
    public String SES_BANKSHARE1 = "bankshare1";
    public String SES_MISSEDCALLNEWUSER = "missedcallnewuser";
    public String SES_RDMONTH = "rdmonth";
    public String SES_RDYEAR = "rdyear";
    public String SES_RDTENURE = "rdtenure";
    public String SES_PERMISSION = "permission";
    /**
     * Constant names can drop underscores that their values keep, e.g. SES_QUIZQUIT is quiz_quit,
     * so a key cannot be rebuilt from its constant name.
     */
    public String SES_QUIZQUIT = "quiz_quit";
    public String SES_QUIZQUITSHOWN = "quiz_quit_shown";
    public String SES_QUIZQUITTRIGGERED = "quiz_quit_triggered";
    public String SES_HOMETILE = "hometile";
    public String SES_BANKSHARE2 = "bankshare2";
    public String SES_BANKSHARE3 = "bankshare3";
    public String SES_BANKSHARE4 = "bankshare4";
    public String SES_BANKSHARE5 = "bankshare5";
    public String SES_FUNDFORM1 = "fundform1";
    public String SES_FUNDFORM1PERCENT = "fundform1percent";
    public String SES_FUNDFORM2 = "fundform2";
    public String SES_FUNDFORM2PERCENT = "fundform2percent";
    public String SES_FUNDFORM3 = "fundform3";
    public String SES_FUNDFORM3PERCENT = "fundform3percent";
    public String SES_STICKERS_UNLOCKED = "stickers_unlocked";
    /**
     * CallReceiver reads this key on every phone-state broadcast it gets. Only a stored value
     * whose text equals 1, ignoring case, lets a ringing state start the flashlight blinking.
     */
    public String SES_FLASH_CALL = "flash_call";
    public String SES_SBISMS = "sbisms";
    public String SES_SBIREG = "sbireg";
    public String SES_SBIAC = "sbiac";
    public String SES_USSDSETUP = "ussdsetup";
    public String SES_LANGUAGE_CHANGED = "language_changed";
    public String SES_FIRSTRUN = "firstrun";
    public String SES_TRANSLATION = "translation";
    public String SES_RESETDB = "resetdb";
    public String SES_SHOW_FEEDBACK = "show_feedback";
    public String SES_FEATURE = "feature";
    public String SES_TWELVE = "twelve";


    /*Quiz App*/
    public String SES_QUIZ_NAME = "quiz_name";
    /**
     * This has the same text as DS_KEY_QUESTION_NO below, and SES_SET likewise matches DS_KEY_SET,
     * so the two key families overlap in value even though their names differ.
     */
    public String SES_QUESTION_NO = "question_no";
    public String SES_MARKS = "marks";
    public String SES_ANOTHER_QUIZ = "another_quiz";
    public String SES_QUIZZES_PLAYED = "quizzes_played";
    public String SES_GAMES_PLAYED = "games_played";
    public String SES_GAMES_PLAYED_DATE = "games_played_date";
    public String SES_GAMES_PLAYED_TODAY = "games_played_today";

    public String SES_NOTIFICATION_CLICK = "notification_click";
    public String SES_RELOADAD = "reload_ad";
    public String SES_NOTIFICATION_NUMBER = "notification_number";
    public String SES_AD_ON_DISPLAY = "ad_on_display";
    public String SES_QUIZ_SOURCE = "quiz_source";

    public String SES_STICKER = "sticker";
    public String SES_Show_Sticker = "show_sticker";
    public String SES_LOVE_STICKER = "love_sticker";
    public String SES_LOVE_STICKER_ACTION = "love_sticker_action";
    public String SES_CRUSH_STICKER = "crush_sticker";
    public String SES_CRUSH_STICKER_ACTION = "crush_sticker_action";
    public String SES_BFF1_STICKER = "bff1_sticker";
    public String SES_BFF1_STICKER_ACTION = "bff1_sticker_action";
    public String SES_BFF2_STICKER = "bff2_sticker";
    public String SES_BFF2_STICKER_ACTION = "bff2_sticker_action";
    public String SES_BFF3_STICKER = "bff3_sticker";
    public String SES_BFF3_STICKER_ACTION = "bff3_sticker_action";
    public String SES_BFF4_STICKER = "bff4_sticker";
    public String SES_BFF4_STICKER_ACTION = "bff4_sticker_action";
    public String SES_FORCE_DARK_MODE = "force_dark_mode";

    //*------------------------------------------------------------------------------------------------------------*//

    String DS_KEY_BRANCH = "branch";
    /**
     * DS_KEY_ values keep mixed case, such as Bank_Name and BGColor. String.equals tells bank_name
     * and Bank_Name apart, so the case is part of the key.
     */
    String DS_KEY_BANK_NAME = "Bank_Name";
    String DS_KEY_TITLE = "Title";
    String DS_KEY_BG_COLOR = "BGColor";
    String DS_KEY_FONT_COLOR = "FontColor";
    String DS_KEY_FONT = "Font";
    String DS_KEY_P = "p";
    String DS_KEY_A = "a";
    String DS_KEY_T = "t";
    String DS_KEY_R = "r";
    String DS_KEY_LANGUAGE = "language";

    String DS_KEY_VLANGUAGE = "vLanguage";
    String DS_KEY_CITY = "city";
    String DS_KEY_BANK = "bank";
    String DS_KEY_STATE = "state";
    String DS_KEY_ID = "id";

    /**
     * Ten numbered keys whose values run from Field1 to Field10 with a capital F; there is no
     * Field0.
     */
    String DS_KEY_FIELD1 = "Field1";
    String DS_KEY_FIELD2 = "Field2";
    String DS_KEY_FIELD3 = "Field3";
    String DS_KEY_FIELD4 = "Field4";
    String DS_KEY_FIELD5 = "Field5";
    String DS_KEY_FIELD6 = "Field6";
    String DS_KEY_FIELD7 = "Field7";
    String DS_KEY_FIELD8 = "Field8";
    String DS_KEY_FIELD9 = "Field9";
    String DS_KEY_FIELD10 = "Field10";
    /**
     * date and Date differ only in letter case, so String.equals treats them as two distinct keys.
     */
    String DS_KEY_DATE = "date";
    String DS_KEY_DATE_1 = "Date";
    String DS_KEY_SET = "set";
    String DS_KEY_CATEGORY = "Category";
    String DS_KEY_QUESTION_NO = "question_no";
    /**
     * Same value as DS_KEY_LANGUAGE, and also as SES_LANGUAGE, so any of these names the same
     * entry within one map.
     */
    String DS_KEY_LANGUAGE_1 = "language";
    String DS_KEY_VAMC = "vAMC";

    //*--------------------------------------------------------------------------------------*//


    String ADMOB_API_KEY = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Uses the same YES/NO text convention as the request flags near the top, rather than a
     * boolean.
     */
    String GOOGLE_ANALYTICS_ENABLE = "YES";
    String GOOGLE_ANALYTICS_TRACKINGID = "UA-000000000-0";
    String GOOGLE_ANALYTICS_TRACKING_NAME = "Bank Balance";
    String ACTIVITY_COLOR = "3498db";
}
