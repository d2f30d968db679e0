/*
 * Gathers the app's shared values in one class: preference keys, analytics event and parameter
 * names, server field lists, notification and deeplink extra keys, request codes, limits and
 * timeouts. Most members are static final strings or numbers set from constant expressions, so the
 * compiler copies their values into each class that reads them, and a changed value only takes
 * effect where callers are recompiled. The only runtime-built state is GA_EVENTS_MAP, the seven
 * category pairs and the UTM array. GA_EVENTS_MAP is filled once in the static block and is
 * read-only after class initialization.
 */
package com.veltaren.android.helper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * Declares only static members, so values are read as Constants.NAME and no per-instance state
 * exists.
 */
public class Constants {

    /**
     * Pref values
     */
    public static final String TRUE_FLAG = "true";
    /**
     * Booleans kept as text for preference storage, so a stored value is compared with equals
     * against these strings rather than parsed as a Boolean.
     */
    public static final String FALSE_FLAG = "false";
    public static final String COMPLETED = "completed";
    public static final String ID_KEY = "_id";
    public static final String TEXT_KEY = "text";

    public static final String LP_ANALYTICS_VIEWED_INSTRUCTOR = "Viewed Instructor";
    public static final String LP_ANALYTICS_VIEWED_ABOUT = "Viewed About";
    public static final String LP_ANALYTICS_PREVIOUS_LECTURE = "Previous Lecture";
    public static final String LP_ANALYTICS_NEXT_LECTURE = "Next Lecture";
    public static final String LP_ANALYTICS_USER_LOGGED_IN = "User Logged In";
    public static final String LP_ANALYTICS_PREVIEWED_LECTURES = "Previewed Lectures";
    public static final String LP_ANALYTICS_CLICKED_ADD_TO_WISHLIST = "Clicked on Add to Wishlist";
    public static final String LP_ANALYTICS_CLICKED_ON_BACK_BUTTON = "Clicked on Back Button";
    /**
     * This is a parameter name rather than an event name; the category pairs at the end of the
     * class all use it as their name.
     */
    public static final String LP_ANALYTICS_EVENT_CATEGORY = "Event Category";
    public static final String LP_ANALYTICS_EVENT_PARAM_SEARCH = "Search";
    /**
     * Parameter keys that go with an event, unlike the event names around them; each names an id
     * carried alongside the event.
     */
    public static final String LP_ANALYTICS_EVENT_PARAM_INSTRUCTOR_ID = "Instructor Id";
    public static final String LP_ANALYTICS_EVENT_PARAM_COURSE_ID = "Course Id";
    public static final String LP_ANALYTICS_EVENT_PARAM_LECTURE_ID = "Lecture Id";
    public static final String LP_ANALYTICS_EVENT_PARAM_UNIT_ID = "Unit Id";
    public static final String LP_ANALYTICS_EVENT_PARAM_CATEGORY_ID = "Category Id";
    public static final String LP_ANALYTICS_CLICKED_ON_WHY = "Clicked on why";
    public static final String LP_ANALYTICS_CLICKED_ON_FORGOT_PASSWORD = "Clicked on Forgot Password";

    /**
     * Stage values are lowercase and hyphenated except BM_STAGE_GENERAL, and channel values are
     * capitalized words, so callers must pass them exactly as written.
     */
    public static final String BM_USER_REGISTRATION_EVENT = "registration";
    public static final String BM_STAGE_MINI_APP_BANNER = "mini-app-banner";
    public static final String BM_STAGE_COURSE_LANDING = "course-landing";
    public static final String BM_STAGE_COURSE_DASHBOARD = "course-dashboard";
    public static final String BM_STAGE_GENERAL = "General";
    public static final String BM_CHANNEL_MINI_APP = "MiniApp";
    public static final String BM_CHANNEL_MAIN_APP = "Flagship";
    public static final String BM_CHANNEL_UFB_APP = "UfbApp";

    /**
     * Stored names: renaming this value or the key below means data saved under the old name is no
     * longer found under the new one.
     */
    public static final String DB_NAME = "com.veltaren.android.sa.financialAnalysisARe.dao.udemy_db.sqlite3";
    public static final String DB_UPGRADE_OFFLINE_READY_COURSE_IDS = "com.veltaren.android.sa.financialAnalysisARe.offline_ready";

    /**
     * Query parameter names for campaign tracking; UTM_CONSTANTS_ARRAY at the end of the class
     * lists all seven.
     */
    public static final String UTM_SOURCE = "utm_source";
    public static final String UTM_MEDIUM = "utm_medium";
    public static final String UTM_TERM = "utm_term";
    public static final String UTM_CONTENT = "utm_content";
    public static final String UTM_ID = "utm_id";
    public static final String UTM_NAME = "utm_name";
    public static final String UTM_MATCH_TYPE = "utm_matchtype";

    /**
     * Preference keys that share one dotted prefix; any renamed key stops matching a value saved
     * under the old string.
     */
    public static final String LECTURE_ORIENTATION = "com.veltaren.android.sa.financialAnalysisARe.user.lecture_orientation";
    public static final String LOGGED_IN_USER_ID = "com.veltaren.android.sa.financialAnalysisARe.user.id";
    public static final String BEARER_TOKEN = "com.veltaren.android.sa.financialAnalysisARe.user.bearer_token";
    public static final String LOGGED_IN_USER_CAN_BUY_COURSES = "com.veltaren.android.sa.financialAnalysisARe.can_buy_courses";
    public static final String VISIT_TOKEN_KEY = "com.veltaren.android.sa.financialAnalysisARe.visit";
    public static final String VISIT_REFRESH_TOKEN_KEY = "com.veltaren.android.sa.financialAnalysisARe.visit_refresh_timer";
    public static final String DEVICE_TOKEN_KEY = "com.veltaren.android.sa.financialAnalysisARe.device_token";
    public static final String VISITOR_TOKEN_KEY = "com.veltaren.android.sa.financialAnalysisARe.visitor";

    /**
     * Organization keys have no dotted prefix, and the permission flags are stored under names
     * ending in "_flag" rather than under their constant names.
     */
    public static final String UFB_ORGANIZATION_IDENTIFIER = "ufb_organization_identifier";
    public static final String UFB_ORGANIZATION_ID = "ufb_organization_id";
    public static final String UFB_ORGANIZATION_ENDPOINT = "ufb_organization_endpoint";
    public static final String UFB_IS_SSO = "ufb_sso_flag";
    public static final String UFB_IS_STUDENTLIST_AT_COURSETAKING_ALLOWED = "ufb_student_crs_taking_flag";
    public static final String UFB_IS_MESSAGING_ALLOWED = "ufb_messaging_flag";
    public static final String UFB_IS_SHARING_ALLOWED = "ufb_sharing_flag";
    public static final String UFB_IS_DISCUSSION_ALLOWED = "ufb_discussion_flag";
    public static final String UFB_IS_FEED_COMMENTING_ALLOWED = "ufb_feed_commenting_flag";
    public static final String UFB_IS_ADD_REVIEWS_ALLOWED = "ufb_add_reviews_flag";
    /**
     * A relative path that starts with '/' and ends with "client_id=", so a client id appended
     * directly completes it.
     */
    public static final String UFB_SSO_DEEPLINK_URL = "/organization/init-sso-login?redirect_url=udemyufb://www.veltaren.com/deeplink-ufb?client_id=";

    public static final String UDEMY_LOGGED_USER_EMAIL = "com.veltaren.android.sa.financialAnalysisARe.user.logged_in_user_email";
    public static final String UDEMY_LOGGED_USER_SUPPORT_SSO_MULTIPASS = "com.veltaren.android.sa.financialAnalysisARe.user.logged_in_user_support_sso_multipass";
    public static final String UDEMY_LOGGED_USER_SUPPORT_SSO_SIGNATURE = "com.veltaren.android.sa.financialAnalysisARe.user.logged_in_user_support_sso_signature";
    public static final String UDEMY_LOGGED_USER_SUBTITLE_LOCALE = "com.veltaren.android.sa.financialAnalysisARe.user.logged_in_user_subtitle_locale";
    public static final String UDEMY_LOGGED_USER_SUBTITLE_ENABLED = "com.veltaren.android.sa.financialAnalysisARe.user.logged_in_user_subtitle_enabled";

    public static final String USER_COUNTRY_KEY = "com.veltaren.android.sa.financialAnalysisARe.country";
    /**
     * Field lists are comma-separated with no spaces. The "_20" variants use snake_case names and
     * one sized image field where the others ask for "images".
     */
    public static final String USER_MINIMAL_FIELDS = "title,jobTitle,images";
    public static final String USER_MINIMAL_FIELDS_20 = "title,job_title,image_100x100";
    public static final String USER_EXTENDED_FIELDS = "title,jobTitle,images,description";
    /**
     * The two owned-course lists differ beyond naming: "progress" becomes "completion_ratio",
     * sortOrder is dropped and archive_time is added in the "_20" list.
     */
    public static final String COURSE_OWNED_FIELDS = "title,headline,url,sortOrder,progress,hasCertificate,numLectures,visibleInstructors,images,favoriteTime";
    public static final String COURSE_OWNED_FIELDS_20 = "title,headline,url,completion_ratio,has_certificate,num_lectures,visible_instructors,image_480x270,favorite_time,archive_time";
    /**
     * The second literal starts with a comma, so the folded constant reads
     * "...,faq,whatYouWillLearnData,..." with no gap or doubled comma.
     */
    public static final String COURSE_DISCOVER_FIELDS = "title,headline,description,url,hasCertificate,numLectures,numSubscribers,contentInfo,numOfReviews,avgRating,price,isPaid,faq" +
            ",whatYouWillLearnData,requirementsData,whoShouldAttendData,isGoogleInAppPurchaseEnabled,googleInAppPurchasePriceText,originalPriceText,visibleInstructors,images,promoAsset,isUserSubscribed";
    public static final String COURSE_DASHBOARD_FIELDS = "description,curriculum";

    public static final String LECTURE_MINIMAL_FIELDS = "title,assetType,lectureIndex,contextInfo,courseId,url,isFree,chapterIndex,sortOrder,hasCaption";

    public static final String ASSET_FIELDS = "@default,-streamUrl,-viewHTML,-description,-contextInfo,-remainingProcessingTime,-status";
    public static final String ASSET_PROMO_VIDEO_FIELDS = "@default,-streamUrl,-viewHTML,-thumbnailUrl,-description,-contextInfo,-data,-remainingProcessingTime,-status";

    public static final String FEEDBACK_RESULT_FIELDS_20 = "id,score,comment,num_completed_lectures";

    /**
     * Notification payload keys mix camelCase and snake_case. Keys are matched as exact,
     * case-sensitive strings, so each must be spelled as the payload spells it.
     */
    public static final String NOTIFICATION_COURSE_ID = "courseId";
    public static final String NOTIFICATION_IMAGE_URL = "img_url";
    public static final String NOTIFICATION_REDIRECT_MAIN_APP = "redirect_main_app";
    public static final String NOTIFICATION_REDIRECT_URL = "redirect_url";
    public static final String NOTIFICATION_DEEPLINK_URL = "p_dl";
    public static final String NOTIFICATION_DISCOVER_UNIT_ID = "discoverUnitId";
    public static final String NOTIFICATION_GROUP_NAME = "UDEMY_NOTIFICATIONS";
    public static final String NOTIFICATION_OPEN_SEARCH_KEY = "openSearch";
    public static final String NOTIFICATION_OPEN_CATEGORY_TITLE = "openCategoryTitle";
    public static final String NOTIFICATION_OPEN_CATEGORY_ID = "openCategoryId";
    public static final String NOTIFICATION_OPEN_COURSE_ID = "openCourseId";
    public static final String NOTIFICATION_OPEN_MINI_APP_BANNER = "openInstallMainAppBanner";
    public static final String NOTIFICATION_SEARCH_QUERY = "searchQuery";
    public static final String NOTIFICATION_NEEDS_LOGGED_IN_USER_KEY = "needsLoggedInUser";
    public static final String NOTIFICATION_NEEDS_LOGGED_IN_USER_MESSAGE_KEY = "needsLoggedInUserReason";
    public static final String NOTIFICATION_OPEN_MINI_LAST_LECTURE = "openLastLecture";
    public static final String NOTIFICATION_OPEN_MINI_ANNOUNCEMENTS = "openAnnouncements";
    public static final String NOTIFICATION_OPEN_MINI_DISCUSSIONS = "openCourseDiscussion";
    public static final String NOTIFICATION_USER_TITLE = "userTitle";
    public static final String NOTIFICATION_USER_EMAIL = "userEmail";
    public static final String NOTIFICATION_USER_IMAGE = "userImage";
    public static final String NOTIFICATION_UFB_DOMAIN_NAME = "ufbDomain";
    public static final String NOTIFICATION_UFB_ORGANIZATION_NAME = "organizationName";
    /**
     * Every key in this group starts with "deeplink_", and no notification key above does, so both
     * sets can sit in the same extras without colliding.
     */
    public static final String DL_URL = "deeplink_url";
    public static final String DL_SEARCH_QUERY_PARAMETER = "deeplink_search_query";
    public static final String DL_COURSE_ID_PARAMETER = "deeplink_course_id";
    public static final String DL_CATEGORY_ID_PARAMETER = "deeplink_category_id";
    public static final String DL_CATEGORY_TITLE_PARAMETER = "deeplink_category_title";
    public static final String DL_DISCOVER_UNIT_ID = "deeplink_discover_unit_id";
    public static final String DL_NEEDS_LOGGED_IN_USER = "deeplink_needs_logged_in_user";
    public static final String DL_NEEDS_LOGGED_IN_USER_MESSAGE = "deeplink_needs_logged_in_user_message";
    public static final String DL_ANNOUNCEMENT_ID = "deeplink_announcement_id";
    public static final String DL_DISCUSSION_ID = "deeplink_discussion_id";
    public static final String DL_LECTURE_ID = "deeplink_lecture_id";
    public static final String DL_MINI_ANNOUNCEMENT_TAB = "deeplink_mini_announcement_tab";
    public static final String DL_MINI_DISCUSSION_TAB = "deeplink_mini_discussion_tab";
    public static final String DL_MINI_LAST_LECTURE = "deeplink_mini_last_lecture";
    public static final String DL_MINI_BANNER = "deeplink_mini_banner";
    public static final String DL_USER_TITLE = "deeplink_user_title";
    public static final String DL_USER_EMAIL = "deeplink_user_email";
    public static final String DL_USER_IMAGE = "deeplink_user_image";
    public static final String DL_UFB_DOMAIN_NAME = "deeplink_ufb_domain_name";
    public static final String DL_UFB_ORG_NAME = "deeplink_ufb_org_name";

    public static final String SIGN_IN_CALLED_COURSE_ID = "signin_called";
    public static final String IS_NOTIFICATION = "is_notification";

    /**
     * Each endpoint string has a matching numeric id, 0 for "on-sale" and 1 for "new"; changing
     * one side alone breaks the pairing.
     */
    public static final String ON_SALE_COURSES_ENDPOINT = "on-sale";
    public static final String NEW_COURSES_ENDPOINT = "new";
    public static final int ON_SALE_COURSES_ENDPOINT_ID = 0;
    public static final int NEW_COURSES_ENDPOINT_ID = 1;

    /**
     * Both ids hold the same number. Android replaces a posted notification that has the same id
     * and tag, so a notification posted with either id replaces one posted with the other.
     */
    public static final int NOTIFICATION_ID = 7021983;
    public static final int DOWNLOAD_NOTIFICATION_ID = 7021983;
    public static final int DOWNLOAD_NOTIFICATION_INTERVAL = 1;
    public static final String NOTIFICATION_MESSAGE = "notification_message";
    public static final String NOTIFICATION_MINI_APP_MESSAGE = "mini_app_notification_message";
    public static final String NOTIFICATION_OPEN_DISCOVER_INDEX = "open_index";

    public static final String UTM_REMOTE_PUSH = "remote_push";

    public static final String COURSE_ID_TO_OPEN_DATA = "enrolled_course_id";
    public static final String CHROMECAST_LAST_LECTURE_ID = "last_chromecasted_lecture_id";

    /**
     * BASE_APP_URI is BASE_APP_URI_SPLASH followed by a deeplink path ending in "courseId=". A
     * course id appended directly completes it, so the two shared prefixes must be edited
     * together.
     */
    public static final String BASE_APP_URI = "android-app://com.veltaren.android/https/www.veltaren.com/deeplink?courseId=";
    public static final String BASE_APP_URI_SPLASH = "android-app://com.veltaren.android/https/www.veltaren.com";

    /**
     * Lengths used for name and password input: 4 characters for names and 6 for passwords.
     */
    public static final int MINNAMECHARS = 4;
    public static final int MINPSWDCHARS = 6;
    public static final int FILTERLENGTH = 48;

    /**
     * The minimum delta time between two clicks in ms, use for prevent double clicks
     */
    public static final long DOUBLE_CLICK_TIME_DELTA = 600;
    /**
     * The deeplink timeout is 1000 shorter than the normal one, 600 against 1600.
     */
    public static final int SPLASH_SCREEN_TIME_OUT = 1600;
    public static final int SPLASH_SCREEN_TIME_OUT_DEEPLINK = 600;

    public static final String DISCOVER_UNIT_KEY = "com.veltaren.android.sa.financialAnalysisARe.discover_unit";
    public static final String USER_INFO_PREF_STR = "UserInfo";

    public static final String OPEN_COUNT = "open_count";
    public static final String GOOGLE_MARKET_URL = "market://details?id=com.veltaren.android";
    /**
     * The two site roots differ only in scheme, http against https, and both end with '/'.
     */
    public static final String UDEMY_URL = "http://www.veltaren.com/";
    public static final String UDEMY_PROD_URL = "https://www.veltaren.com/";
    public static final String UDEMY_FORGOT_PASSWORD_URL = "https://www.veltaren.com/user/forgot-password/";
    /**
     * Both pages add "display_type=embed" as a query parameter.
     */
    public static final String UDEMY_TERMS_URL = "https://www.veltaren.com/terms/?display_type=embed ";
    public static final String UDEMY_PRIVACY_URL = "https://www.veltaren.com/terms/privacy/?display_type=embed ";
    public static final String UDEMY_FAQ_PAGE_URL = "https://support.veltaren.com/customer/portal/topics/635279-using-the-mobile-app/articles?b_id=3149";
    public static final String UDEMY_FAQ_PAGE_SSO_URL = "https://support.veltaren.com/customer/authentication/multipass/callback";
    public static final String UDEMY_NAME = "Udemy";
    /**
     * The visitor cookie name is the visit cookie name plus a final 'r'. A prefix or contains
     * match on "__udmyvst" would therefore also hit "__udmyvstr"; compare whole names.
     */
    public static final String UDEMY_VISITOR_COOKIE_VALUE = "__udmyvstr";
    public static final String UDEMY_VISIT_COOKIE_VALUE = "__udmyvst";
    public static final String NPS_COURSE_TAG = "nps_course";
    public static final String NPS_COURSE_COMMENT_TAG = "nps_course_comment";
    /**
     * Ends with '_', so appending a suffix such as 42 gives "nps_submitted_key_42".
     * UDEMY_LOGGED_USER_NPS_SUBMITTED is the value stored under such a key.
     */
    public static final String UDEMY_LOGGED_USER_NPS_KEY = "nps_submitted_key_";
    public static final String UDEMY_LOGGED_USER_NPS_SUBMITTED = "submitted";

    /**
     * Action names that GA_EVENTS_MAP groups by category. The map holds these same string values,
     * so renaming a value here changes what a lookup in the map finds.
     */
    public static final String ANALYTICS_SHARE_COURSE = "Share course";
    public static final String ANALYTICS_TAKE_COURSE = "Take course";
    public static final String ANALYTICS_VIEW_SEARCH = "View search page";
    public static final String ANALYTICS_VIEW_FEATURED = "View featured page";
    public static final String ANALYTICS_VIEW_NEW_NOTEWORTHY = "View new and noteworthy page";
    public static final String ANALYTICS_VIEW_CATEGORY = "View category page";
    public static final String ANALYTICS_VIEW_WISHLIST = "View wishlist page";
    public static final String ANALYTICS_VIEW_COURSE_CARD = "View course card";
    public static final String ANALYTICS_CHECKOUT_NOT_SUCCESSFUL = "Checkout response not successful";
    public static final String ANALYTICS_VIEW_COURSE_CARD_WATCH_PROMO = "View course card watch promo";
    public static final String ANALYTICS_VIEW_COURSE_CARD_CURRICULUM = "View course card curriculum tab";
    public static final String ANALYTICS_VIEW_COURSE_CARD_REVIEW_TAB = "View course card review tab";
    public static final String ANALYTICS_VIEW_COURSE_CARD_FREE_LECTURE = "View course card free lecture view";
    public static final String ANALYTICS_VIEW_COURSE_DASHBOARD = "View course dashboard";
    public static final String ANALYTICS_VIEW_ON_SALE = "View on sale page";
    public static final String ANALYTICS_OPEN_APPLICATION = "Open application";
    public static final String ANALYTICS_VIEW_LECTURE_PAGE = "View lecture page";
    public static final String ANALYTICS_LECTURE_DOWNLOADED = "Lecture downloaded";
    public static final String ANALYTICS_INSTALL = "Install";
    public static final String ANALYTICS_SIGNUP = "Signup";
    public static final String ANALYTICS_LOGIN = "Login";
    public static final String ANALYTICS_VIEW_SEE_MORE = "View see more page";
    public static final String ANALYTICS_VIEW_SETTINGS_PAGE = "View settings page";
    public static final String ANALYTICS_UFB_SSO_LOGIN = "Sso Login";
    public static final String ANALYTICS_LECTURE_STARTED_TO_DOWNLOAD = "Lecture started to download";
    public static final String ANALYTICS_LECTURE_MARKED_AS_COMPLETE = "Lecture marked as complete";
    public static final String ANALYTICS_LECTURE_COMPLETED = "Lecture completed";
    public static final String ANALYTICS_LECTURE_FAST_FORWARD = "Lecture Video Fast Forward Click";
    public static final String ANALYTICS_LECTURE_FAST_REVERSE = "Lecture Video Fast Reverse Click";
    public static final String ANALYTICS_LECTURE_CHROMECAST = "Lecture Video Chromecast Click";
    public static final String ANALYTICS_LECTURE_CLOSE_CAPTION = "Lecture Video Close Caption Click";
    public static final String ANALYTICS_LECTURE_PLAY = "Lecture Video Play";
    public static final String ANALYTICS_LECTURE_PAUSE = "Lecture Video Pause";
    public static final String ANALYTICS_LECTURE_SEEK = "Lecture Video Seek";
    public static final String ANALYTICS_WRITE_DISCUSSION_LECTURE_OPEN = "Write new discussion (Lecture)(Open)";
    public static final String ANALYTICS_WRITE_DISCUSSION_LECTURE_POSTED = "Write new discussion (Lecture)(Posted)";
    public static final String ANALYTICS_WRITE_DISCUSSION_COURSE_OPEN = "Write new discussion (Course)(Open)";
    public static final String ANALYTICS_WRITE_DISCUSSION_COURSE_POSTED = "Write new discussion (Course)(Posted)";
    public static final String ANALYTICS_VIEW_DISCUSSION_DETAIL_LECTURE = "View discussion detail (Lecture)";
    public static final String ANALYTICS_VIEW_DISCUSSION_DETAIL_COURSE = "View discussion detail (Course)";
    public static final String ANALYTICS_SEND_DISCUSSION_REPLY_LECTURE = "Send Discussion Reply (Lecture)";
    public static final String ANALYTICS_SEND_DISCUSSION_REPLY_COURSE = "Send Discussion Reply (Course)";
    public static final String ANALYTICS_ADD_REVIEW = "Add review";
    public static final String ANALYTICS_UPDATE_DISCUSSION_POSTED = "Update discussion (Posted)";
    public static final String ANALYTICS_SUPPORT_CLICKED = "Support button clicked";
    public static final String ANALYTICS_CLICK_TAKE_BUTTON = "Click take button";
    public static final String ANALYTICS_CLICK_CHECKOUT_BUTTON = "Click checkout button";
    public static final String ANALYTICS_CLICK_MORE_COURSE_ITEM = "Click more course button";
    public static final String ANALYTICS_VIEW_SIMILAR_COURSES = "View miniApps similar courses page";
    public static final String ANALYTICS_SOME_COURSES_ARE_INAPP_PURCHASABLE = "At least one course is in-app purchasable";
    public static final String ANALYTICS_ALl_COURSES_ARE_WEB_EXCLUSIVE = "All courses are web exclusive";
    public static final String ANALYTICS_CLICK_ADD_TO_WISHLIST_WEB_EXCLUSIVE = "Web exclusive add to wishlist clicked";
    public static final String ANALYTICS_CLICK_CONTINUE_LECTURE_BUTTON = "Click continue lecture button";
    public static final String ANALYTICS_VIEW_PURCHASE_REVIEW = "View purchase review screen";

    /**
     * Request and result codes 9001, 1001, 1002 and 1010 are all distinct, so a result handler can
     * tell them apart by value alone.
     */
    public static final int SETTINGS_LOGOUT_CODE = 9001;
    public static final int LOGIN_OTHER_EVENTS = 1001;
    /**
     * Page sizes for course lists: 6 items per page for active courses and 2 for archived ones.
     */
    public static final int MY_COURSES_PAGE_LIMIT = 6;
    public static final int MY_ARCHIVED_COURSES_PAGE_LIMIT = 2;

    public static final String SEARCH_TYPE = "search_log";

    /**
     * A compile-time true constant, so code under "if (!PRODUCTION)" is dropped by the compiler
     * rather than skipped at run time.
     */
    public static final boolean PRODUCTION = true;

    /**
     * Six literals joined at compile time into one string. The source line breaks add no
     * whitespace, so the pieces must be kept exactly as written.
     */
    public static final String IAB_PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhkQtfEokpVEdhlLVMpGOvCaWNWZV" +
                    "JjM5qGZq2SafmQuTSSAhDoyVlseToqdBVtkQabnTj2LmYwQhlX0jRW7dagYxLfvGc8gFXzs3" +
                    "eQIzMkoz6/I4SgQlHggxeC/Jk/BpT7Ydo/ce8nvGoa0PlKnb0g27ahEC2FMBK/D3/nZUy9Q6" +
                    "jcs7PtVsjP3S0dzUZ+viR/rrFxDUrLfs8IPDYwHquHI0HV1bvx+E2T9IdM+QEiKVZNWqRmV8" +
                    "Ml+ONlcPCHmgXoibwNgou52lpN2z1nPOxnNfyEmAuMVuQmEgAgFkRBd2WZaUmrXQK3cBVXYQ" +
                    "NGCpFUsR2qZk46GJRstllPT82wIDAQAB";

    public static final int COURSE_LANDING_REQUEST_CODE = 1010;

    public static final int RESULT_LOGIN_COMPLETE = 1002;

    public static final String LEANPLUM_APP_ID = "YOUR_LEANPLUM_APP_ID";
    public static final String LEANPLUM_APP_PROD_KEY = "YOUR_LEANPLUM_PROD_KEY";
    public static final String LEANPLUM_APP_DEV_KEY = "YOUR_LEANPLUM_DEV_KEY";

    /**
     * Event codes are numeric strings from "7000" to "7007", declared out of order, and all eight
     * are unique. Compare them with equals: as strings, "7010" would sort before "7002".
     */
    public static final String UM_EVENT_USER_LOGIN = "7001";
    public static final String UM_EVENT_USER_SIGNUP = "7002";
    public static final String UM_EVENT_APP_INSTALLED = "7000";
    public static final String UM_EVENT_APP_REJECT_TO_RATE = "7005";
    public static final String UM_EVENT_APP_LAUNCH = "7003";
    public static final String UM_EVENT_APP_RESUME = "7004";
    public static final String UM_EVENT_DEVICE_TOKEN = "7006";
    public static final String UM_EVENT_COURSE_LANDING_VISIT = "7007";

    /**
     * Context labels in lowercase, hyphenated form; callers send them as written.
     */
    public static final String SUBCONTEXT_ENROLL_RECOMMENDATION = "enroll-recommendation";
    public static final String SUBCONTEXT_WISHLIST = "wishlist";
    public static final String SUBCONTEXT_VIEWED_RECOMMENDATION = "viewed-recommendation";
    public static final String SUBCONTEXT_SEARCH_RECOMMENDATION = "search-recommendation";
    public static final String SUBCONTEXT_BEST_SELLER = "best-seller";
    public static final String SUBCONTEXT_NEW_AND_NOTEWORTHY = "new-and-noteworthy";
    public static final String SUBCONTEXT_RECENTLY_VIEWED = "recently-viewed";
    public static final String SUBCONTEXT_STUDENTS_ARE_VIEWING = "students-are-viewing";
    public static final String SUBCONTEXT_HARD_CODED = "hard-coded";
    public static final String SUBCONTEXT_POPULAR_WITH_RECOMMENDATION = "popular-with-recommendation";


    //region GOOGLE ANALYTICS CONSTANTS
    /**
     * GA constants to represent different EVENT_CATEGORIES which has different ACTIONS
     * PLEASE MAINTAIN THE ARRAY OF ACTIONS(GA_EVENTS_MAP) BELOW WHENEVER YOU UPDATE/ADD ANY OF THIS EVENTS ACTIONS
     */
    public static final Map<String, List<String>> GA_EVENTS_MAP;

    static {
        // Built in a plain HashMap first, then wrapped at the end of the block. The local
        // reference never leaves the block, so the five categories are fixed once the class is
        // initialized.
        Map<String, List<String>> aMap = new HashMap<String, List<String>>();
        // Keys are literal strings, not constants. "Login" happens to equal ANALYTICS_LOGIN's
        // value, but renaming that constant's value would not rename the key.
        aMap.put("General", Arrays.asList(ANALYTICS_INSTALL, ANALYTICS_OPEN_APPLICATION, ANALYTICS_SUPPORT_CLICKED));
        aMap.put("Login", Arrays.asList(ANALYTICS_LOGIN, ANALYTICS_SIGNUP, ANALYTICS_VIEW_SETTINGS_PAGE, ANALYTICS_UFB_SSO_LOGIN));
        // 22 actions from lecture playback, downloads and discussions. No action string appears in
        // more than one category's list, so finding the category for an action gives a single
        // answer.
        aMap.put("Course Taking", Arrays.asList(ANALYTICS_LECTURE_DOWNLOADED,
                ANALYTICS_LECTURE_MARKED_AS_COMPLETE,
                ANALYTICS_LECTURE_STARTED_TO_DOWNLOAD,
                ANALYTICS_LECTURE_COMPLETED,
                ANALYTICS_VIEW_COURSE_DASHBOARD,
                ANALYTICS_VIEW_LECTURE_PAGE,
                ANALYTICS_CLICK_CONTINUE_LECTURE_BUTTON,
                ANALYTICS_WRITE_DISCUSSION_COURSE_OPEN,
                ANALYTICS_WRITE_DISCUSSION_COURSE_POSTED,
                ANALYTICS_WRITE_DISCUSSION_LECTURE_OPEN,
                ANALYTICS_WRITE_DISCUSSION_LECTURE_POSTED,
                ANALYTICS_VIEW_DISCUSSION_DETAIL_COURSE,
                ANALYTICS_VIEW_DISCUSSION_DETAIL_LECTURE,
                ANALYTICS_SEND_DISCUSSION_REPLY_LECTURE,
                ANALYTICS_SEND_DISCUSSION_REPLY_COURSE,
                ANALYTICS_LECTURE_FAST_FORWARD,
                ANALYTICS_LECTURE_FAST_REVERSE,
                ANALYTICS_LECTURE_PLAY,
                ANALYTICS_LECTURE_PAUSE,
                ANALYTICS_LECTURE_SEEK,
                ANALYTICS_LECTURE_CHROMECAST,
                ANALYTICS_LECTURE_CLOSE_CAPTION));

        // 14 browsing and purchase actions. Some actions declared above, such as "View on sale
        // page" and "Add review", are in no list, so searching the map for them finds no category.
        aMap.put("Discover", Arrays.asList(ANALYTICS_VIEW_COURSE_CARD,
                ANALYTICS_SHARE_COURSE,
                ANALYTICS_CLICK_CHECKOUT_BUTTON,
                ANALYTICS_TAKE_COURSE,
                ANALYTICS_CLICK_TAKE_BUTTON,
                ANALYTICS_CHECKOUT_NOT_SUCCESSFUL,
                ANALYTICS_VIEW_FEATURED,
                ANALYTICS_VIEW_SEARCH,
                ANALYTICS_VIEW_WISHLIST,
                ANALYTICS_VIEW_CATEGORY,
                ANALYTICS_VIEW_COURSE_CARD_WATCH_PROMO,
                ANALYTICS_VIEW_COURSE_CARD_CURRICULUM,
                ANALYTICS_VIEW_COURSE_CARD_REVIEW_TAB,
                ANALYTICS_VIEW_NEW_NOTEWORTHY));
        // Arrays.asList with one element gives a fixed-size list of size 1.
        aMap.put("Mini apps", Arrays.asList(ANALYTICS_CLICK_MORE_COURSE_ITEM));
        // Calling put or remove on GA_EVENTS_MAP throws UnsupportedOperationException, so
        // categories can only be added inside this block.
        GA_EVENTS_MAP = Collections.unmodifiableMap(aMap);
    }
    //endregion

    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_DISCOVERY = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY, "Discover");
    /**
     * Shared pair instances, all named "Event Category" and differing only in value, seven in all
     * counting the "Discover" pair above.
     */
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_OTHER = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY, "Other");
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_PURCHASE = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY, "Purchase");
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_LECTURES = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY, "Lectures");
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_DISCUSSIONS = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY, "Discussions");
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_LOGIN = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY, "Login");
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_REGISTER = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY, "Register");

    /**
     * 1000 * 60 * 60 = 3,600,000 ms. It is computed in int arithmetic, which fits well below the
     * int limit, and is then widened to long.
     */
    public static final long ASSET_REFRESH_IN_MILLIS = 1000 * 60 * 60;    // 1 hour

    /**
     * Holds all seven UTM keys, in a different order from their declarations: id, source, term,
     * medium, content, name, matchtype. Code that walks the array sees them in this order.
     */
    public static final String[] UTM_CONSTANTS_ARRAY = new String[]{UTM_ID, UTM_SOURCE, UTM_TERM, UTM_MEDIUM, UTM_CONTENT, UTM_NAME, UTM_MATCH_TYPE};
}
