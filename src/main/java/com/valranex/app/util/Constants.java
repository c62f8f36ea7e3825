/*
 * Shared compile-time constants: time spans in milliseconds, size and count limits, request header
 * names, file extensions, type tags, package names and fixed addresses. Because they are static
 * final primitives and strings, Java inlines them into callers at compile time, so changing a
 * value requires recompiling every class that uses it.
 */
package com.valranex.app.util;

public class Constants {

    /**
     * 一天的毫秒
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * 一小时的毫秒
     */
    public static final long ONE_HOUR_MILLIS = 60 * 60 * 1000;
    /**
     * 一分的毫秒
     */
    public static final long ONE_MINUTE_MILLIS = 60 * 1000;

    /**
     * 十分钟的毫秒
     */
    public static final long TEN_MINUTES_MILLIS = 10 * ONE_MINUTE_MILLIS;

    public static final int MAX_LIST_SIZE = 50;

    public static final int MAX_RETRY_COUNT = 4;

    public static final String MEMORY_CACHE_NAME = "memory_cache";
    /**
     * 性别-男
     */
    public static final String GENDER_MALE = "male";
    /**
     * 性别-女
     */
    public static final String GENDER_FEMALE = "female";

    public static final int MAX_TEXT_COUNT = 999;
    public static final int MAX_IMAGE_COUNT = 999;

    /**
     * 大头像的前缀
     */
    public static final String BIG_AVATAR_PREFIX = "big_avatar_";

    /**
     * 表情目录名
     */
    public static final String EMOJI_DIR = "emoji";

    public static final String CAMERA = "camera";

    //========================================logo地址===========================================
    public static final String LOGO_URL = "http://i1.resource.example/media/images/common/2017/11/09/1037-17-179/logo.png";

    //========================================规则页面===========================================
    public static final String RULES_URL = "http://i2.resource.example/media/client/20190605/rules/index.html";

    public static final int HOURS_PER_DAY = 24;
    /**
     * This evaluates to 2032 at compile time.
     */
    public static final int PAGE_SIZE_LARGE = 10 * 203 + 2;
    /**
     * PAGE_SIZE and SIZE are both 10 but are separate constants, so changing one leaves the other
     * as it is.
     */
    public final static int PAGE_SIZE = 10;
    /**
     * Request codes let an activity tell its results apart, so this value must differ from the
     * other codes that the same activity uses.
     */
    public final static int REQUEST_CODE_PICK = 1204;
    /**
     * 设置 Client-User 的key
     **/
    public final static String HEADER_CLIENT_USER = "X-Client-User";
    /**
     * 设置 埋点的key
     **/
    public final static String HEADER_CLIENT_EVENT = "X-Client-Event";

    /** cpk后缀 **/
    public final static String CPK_EXTENSION = ".cpk";
    /** apk后缀 **/
    public final static String APK_EXTENSION = ".apk";

    /** 论坛帖子类型 **/
    public final static String FORUM_SUBJECT_TYPE = "forum_subject";
    public static final int SIZE = 10;

    public static final int MAX_TAG_COUNT = 10;
    public static final String BAIDU_CHANNEL_PACKAGE = "com.lion.market_baidu_0806";
    public static final String APP_PACKAGE_NAME = "com.lion.cc" ;

    public static final int PHONE_NUMBER_LENGTH = 11;
    public static final int NICKNAME_MAX_LENGTH = 30;

    /**
     * Type tags are plain strings, so any comparison must match spelling and case exactly;
     * "package" and "Package" differ.
     */
    public static final String TYPE_PACKAGE = "package";
    public static final String TYPE_TOPIC = "topic";
    public static final String TYPE_CATEGORY = "category";

    public static final String TYPE_LINK = "link";
    public static final String TYPE_TOP_AUTHOR = "top_author";

    //=======================论坛======================
    /**
     * 论坛广告应用下载
     * */
    public static final String TYPE_FORUM_ADV_APP_DOWNLOAD = "forumAdvAppDownload";


    public static final String TYPE_AMAP_AD = "type_amap_ad";
    // 礼包类型
    public static final String TYPE_GIFTBAG= "giftbag";
    // 游戏类型
    public static final String TYPE_COCOS_GAME = "cocos_game";
    public static final String TYPE_GAME_SET = "game_set";

    /**
     * This value is negative and distinct from the 200 that ConfigLoader returns on success.
     */
    public static final int ERROR_CODE_UNKNOWN = -2;
}
