/*
 * Holds process-wide display and behaviour settings in one lazily created singleton. Dozens of
 * colors, sizes, delays, switches and lists start at built-in defaults and are overwritten when a
 * settings JSON arrives. The instance registers with EventBus as a SettingsListener, so
 * parseSettings receives the JSON. ConfigParser turns each named section into a typed config
 * object, and update routes each one to a private apply overload that copies its values into
 * fields. Getters add fallbacks: colors go through ColorUtils.checkColor with their default, cache
 * sizes convert from KB, and integer switches become booleans.
 */
package com.bytedance.sdk.dp.proguard.config;

import com.bytedance.sdk.dp.proguard.bus.EventBus;
import com.bytedance.sdk.dp.proguard.bus.SettingsListener;
import com.bytedance.sdk.dp.proguard.event.EventDispatcher;
import com.bytedance.sdk.dp.proguard.model.CacheConfig;
import com.bytedance.sdk.dp.proguard.model.ChannelConfig;
import com.bytedance.sdk.dp.proguard.model.ContentConfig;
import com.bytedance.sdk.dp.proguard.model.FeatureConfig;
import com.bytedance.sdk.dp.proguard.model.LayoutConfig;
import com.bytedance.sdk.dp.proguard.model.ReportConfig;
import com.bytedance.sdk.dp.proguard.model.SettingsPayload;
import com.bytedance.sdk.dp.proguard.sync.PersonalRecEvent;
import com.bytedance.sdk.dp.proguard.sync.SettingsSyncer;
import com.bytedance.sdk.dp.utils.ColorUtils;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LocalStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each field keeps its initializer value until a settings section carrying it is applied; a
 * section that is null leaves all of its fields as they were, because every apply overload returns
 * early on null.
 */
public class ConfigManager implements SettingsListener {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed instance to
     * threads that read it without taking the lock.
     */
    private static volatile ConfigManager instance;
    private boolean extraFlag;
    /**
     * Seven triples of layout values (item spacing, padding, margin, radius, shadow, border,
     * icon). apply(LayoutConfig) replaces a whole triple at once, and only when that group is
     * present.
     */
    private int itemSpacingA = 4;
    private int itemSpacingB = 5;
    private int itemSpacingC = 5;
    private int paddingA = 4;
    private int paddingB = 5;
    private int paddingC = 5;
    private int marginA = 4;
    private int marginB = 5;
    private int marginC = 5;
    private int radiusA = 3;
    private int radiusB = 3;
    private int radiusC = 3;
    private int shadowA = 4;
    private int shadowB = 5;
    private int shadowC = 5;
    private int borderA = 1;
    private int borderB = 3;
    private int borderC = 3;
    private int iconA = 3;
    private int iconB = 3;
    private int iconC = 3;
    private int cacheMode = 0;
    /**
     * Sizes are held in KB. imageCacheSize starts at -1, so its getter returns the 524288000-byte
     * fallback until a feature config supplies a value. The other four start at 800 KB.
     */
    private int imageCacheSize = -1;
    private int videoCacheSize = 800;
    private int styleCacheSize = 800;
    private int contentCacheSize = 800;
    private int logCacheSize = 800;
    /**
     * Negative values are replaced by 1440 in getScreenWidth; zero is passed through unchanged.
     */
    private int screenWidth = 1440;
    private int modeC = 1;
    private int pageLimit = 25;
    private int pageSizeMax = 400;
    /**
     * apply(FeatureConfig) keeps this inside (0, 1]; any incoming value outside that range resets
     * it to 0.4.
     */
    private double ratio = 0.4D;
    private long timeout = 3000L;
    /**
     * Each color getter passes its field together with this same literal as the fallback, so a
     * default changed here must also be changed in the matching getter.
     */
    private String colorPrimary = "#f04142";
    private String colorSecondary = "#f04142";
    private String colorAccent = "#f04142";
    private String colorBackgroundLight = "#fff2f2";
    private String colorButton = "#f04142";
    private String colorText = "#222222";
    private String colorShadow = "#0a202225";
    private String colorWhite = "#ffffff";
    private String colorRed = "#ec494c";
    private String colorTitle = "#222222";
    private String colorGray = "#999999";
    private String colorSubtitle = "#999999";
    private String colorError = "#FA3E40";
    private String colorBlack = "#000000";
    private int fontSize = 24;
    private int modeB = 0;
    private int reportMode = 0;
    private int listLimit = 60;
    private int modeA = 2;
    private int switchA = 1;
    private int modeD = 0;
    /**
     * Held in seconds; getMultiplierMs converts it to milliseconds.
     */
    private int multiplierSec = 2;
    private int idB = -1;
    private int idA = -1;
    private int idC = -1;
    private int idD = -1;
    private int idE = -1;
    private int flagB = 1;
    private int intervalSec = 60;
    private int offsetA = 0;
    private long delayA = 0L;
    private long delayB = 7000L;
    private long delayC = 5000L;
    private long delayD = 7000L;
    private long delayE = 12000L;
    private long delayF = 14000L;
    private boolean flagC = false;
    private long delayG = 3000L;
    private long delayH = 5000L;
    private int columnCount = 16;
    private boolean flagD = false;
    private int stateA = 0;
    private int stateB = -1;
    private int intervalA = 60;
    private int intervalB = 30;
    private int tabWidth = 17;
    private int tabHeight = 12;
    private int toolbarA = 15;
    private int toolbarB = 15;
    private int tabTextSizeA = 13;
    private int tabTextSizeB = 14;
    private int titleSize = 17;
    private int subtitleSize = 12;
    private int captionSize = 12;
    /**
     * Filled by putStringCache and read by getStringCache; a key that was never put reads as null.
     */
    private Map<String, String> stringCache = new HashMap<>();
    private Map<String, String> extraParams = new HashMap<>();
    /**
     * Read from LocalStore once, when the singleton is built, with 1 as the value when nothing was
     * stored; setPersonalRec keeps the field and the store in step.
     */
    private int personalRec = LocalStore.getDefault().getInt("personalRec", 1);
    private int flagE = 0;
    private int flagF = 0;
    private int flagG = 1;
    private int switchB = 1;
    private int switchC = 1;
    private int switchD = 1;
    private int switchE = 1;
    private int switchF = 1;
    private int switchG = 1;
    private int switchH = 0;
    private int switchI = 1;
    private int switchJ = 0;
    private int switchK = 0;
    private int switchL = 0;
    private int switchM = 1;
    private int switchN = 1;
    private int switchO = 1;
    private int switchP = 0;
    private int flagK = 0;
    private int paddingLarge = 4;
    private int paddingSmall = 4;
    private int contentCount = 16;
    private int contentStep = 5;
    private int gridRows = 8;
    private int contentThreshold = 20;
    private int bannerWidth = 70;
    private int bannerHeight = 70;
    private int bannerRadius = 50;
    private int levelA = 1;
    private int levelB = 1;
    private int limitA = 1;
    private int limitB = 1;
    private int limitC = 1;
    private int levelC = 1;
    private int levelD = 1;
    /**
     * Collections.emptyList() cannot be added to, so these defaults can only be replaced.
     * apply(ContentConfig) swaps extraList by reference.
     */
    private List<String> extraList = Collections.emptyList();
    private List<String> secondaryList = Collections.emptyList();
    /**
     * Default tab list. It is returned directly by getChannelList, and apply(ChannelConfig) clears
     * and refills it in place, so references handed out earlier see the new contents.
     */
    private List<ChannelConfig.ChannelItem> channels = new ArrayList<>();
    /**
     * Per-key channel overrides. getChannelList uses an entry only when its value is a JSONObject;
     * apply(FeatureConfig) replaces the whole map on every feature config.
     */
    private Map<String, Object> channelSettings = new HashMap<>();
    private List<String> keywordList = new ArrayList<>();
    private List<String> blockedList = new ArrayList<>();
    private boolean flagH = true;
    private boolean flagI = true;
    private boolean flagJ = true;
    private int flagM = 0;
    private int flagN = 0;
    private int flagL = 1;
    private int contentFlag = 1;

    /**
     * Private so getInstance is the single way in. Registering with EventBus is what lets settings
     * JSON reach parseSettings on this instance; registration happens before the default channels
     * are added.
     */
    private ConfigManager() {
        EventBus.getInstance().register(this);
        initChannels();
    }

    // Default channels: display title and category key.
    private void initChannels() {
        // Insertion order here is the order getChannelList returns when a key has no JSONObject
        // override.
        this.channels.add(new ChannelConfig.ChannelItem("推荐", "__all__"));
        this.channels.add(new ChannelConfig.ChannelItem("视频", "video"));
        this.channels.add(new ChannelConfig.ChannelItem("热点", "news_hot"));
        this.channels.add(new ChannelConfig.ChannelItem("社会", "news_society"));
        this.channels.add(new ChannelConfig.ChannelItem("娱乐", "news_entertainment"));
        this.channels.add(new ChannelConfig.ChannelItem("科技", "news_tech"));
        this.channels.add(new ChannelConfig.ChannelItem("懂车帝", "news_car"));
        this.channels.add(new ChannelConfig.ChannelItem("财经", "news_finance"));
        this.channels.add(new ChannelConfig.ChannelItem("军事", "news_military"));
        this.channels.add(new ChannelConfig.ChannelItem("体育", "news_sports"));
        this.channels.add(new ChannelConfig.ChannelItem("宠物", "news_pet"));
        this.channels.add(new ChannelConfig.ChannelItem("人文", "news_culture"));
        this.channels.add(new ChannelConfig.ChannelItem("国际", "news_world"));
        this.channels.add(new ChannelConfig.ChannelItem("时尚", "news_fashion"));
        this.channels.add(new ChannelConfig.ChannelItem("游戏", "news_game"));
        this.channels.add(new ChannelConfig.ChannelItem("旅游", "news_travel"));
        this.channels.add(new ChannelConfig.ChannelItem("历史", "news_history"));
        this.channels.add(new ChannelConfig.ChannelItem("探索", "news_discovery"));
        this.channels.add(new ChannelConfig.ChannelItem("美食", "news_food"));
        this.channels.add(new ChannelConfig.ChannelItem("养生", "news_regimen"));
        this.channels.add(new ChannelConfig.ChannelItem("健康", "news_health"));
        this.channels.add(new ChannelConfig.ChannelItem("育儿", "news_baby"));
        this.channels.add(new ChannelConfig.ChannelItem("故事", "news_story"));
        this.channels.add(new ChannelConfig.ChannelItem("美文", "news_essay"));
        this.channels.add(new ChannelConfig.ChannelItem("教育", "news_edu"));
        this.channels.add(new ChannelConfig.ChannelItem("房产", "news_house"));
        this.channels.add(new ChannelConfig.ChannelItem("职场", "news_career"));
        this.channels.add(new ChannelConfig.ChannelItem("摄影", "news_photography"));
        this.channels.add(new ChannelConfig.ChannelItem("动漫", "news_comic"));
        this.channels.add(new ChannelConfig.ChannelItem("星座", "news_astrology"));
    }

    public String getColorButton() {
        // Returns whatever checkColor yields for the current field and the default literal; the
        // field may hold any value copied from a channel config's colors block.
        return ColorUtils.checkColor(this.colorButton, "#f04142");
    }

    public String getColorText() {
        return ColorUtils.checkColor(this.colorText, "#222222");
    }

    public String getColorShadow() {
        return ColorUtils.checkColor(this.colorShadow, "#0a202225");
    }

    public String getColorWhite() {
        return ColorUtils.checkColor(this.colorWhite, "#ffffff");
    }

    public String getColorRed() {
        return ColorUtils.checkColor(this.colorRed, "#ec494c");
    }

    public String getColorTitle() {
        return ColorUtils.checkColor(this.colorTitle, "#222222");
    }

    public String getColorGray() {
        return ColorUtils.checkColor(this.colorGray, "#999999");
    }

    public String getColorSubtitle() {
        return ColorUtils.checkColor(this.colorSubtitle, "#999999");
    }

    public String getColorError() {
        return ColorUtils.checkColor(this.colorError, "#FA3E40");
    }

    public String getColorBlack() {
        return ColorUtils.checkColor(this.colorBlack, "#000000");
    }

    public int getTabWidth() {
        return this.tabWidth;
    }

    public int getTabHeight() {
        return this.tabHeight;
    }

    public int getTabTextSizeA() {
        return this.tabTextSizeA;
    }

    public int getTabTextSizeB() {
        return this.tabTextSizeB;
    }

    public int getToolbarA() {
        return this.toolbarA;
    }

    public int getToolbarB() {
        return this.toolbarB;
    }

    public int getTitleSize() {
        return this.titleSize;
    }

    public int getSubtitleSize() {
        return this.subtitleSize;
    }

    public int getCaptionSize() {
        return this.captionSize;
    }

    public boolean isSwitchA() {
        // Integer switches read as true only at exactly 1, so values such as 2 or -1 read as
        // false.
        return (this.switchA == 1);
    }

    public int getModeD() {
        return this.modeD;
    }

    public int getMultiplierMs() {
        // Default 2 seconds gives 2000 ms. The product is int arithmetic, so it stays exact only
        // for stored values up to 2147483.
        return this.multiplierSec * 1000;
    }

    public int getListLimit() {
        return this.listLimit;
    }

    public boolean isModeA() {
        // True only at exactly 2; the default 2 reads as true, and 1 reads as false.
        return (this.modeA == 2);
    }

    public boolean isModeB() {
        // Reads modeB, which is written both by apply(LayoutConfig) and by setModeA and
        // setIntValue; the last writer wins.
        return (this.modeB == 1);
    }

    public int getIdD() {
        return this.idD;
    }

    public boolean isFlagG() {
        return (this.flagG == 1);
    }

    public boolean isSwitchB() {
        return (this.switchB == 1);
    }

    public boolean isSwitchC() {
        return (this.switchC == 1);
    }

    public boolean isSwitchD() {
        return (this.switchD == 1);
    }

    public boolean isSwitchE() {
        return (this.switchE == 1);
    }

    public boolean isSwitchF() {
        return (this.switchF == 1);
    }

    public boolean isSwitchG() {
        return (this.switchG == 1);
    }

    public boolean isSwitchH() {
        return (this.switchH == 1);
    }

    public boolean isSwitchI() {
        return (this.switchI == 1);
    }

    public boolean isSwitchJ() {
        return (this.switchJ == 1);
    }

    public boolean isSwitchK() {
        return (this.switchK == 1);
    }

    public boolean isSwitchL() {
        return (this.switchL == 1);
    }

    public boolean isSwitchM() {
        return (this.switchM == 1);
    }

    public boolean isSwitchN() {
        return (this.switchN == 1);
    }

    public boolean isSwitchO() {
        // Inverted compared with the other switches: true only when switchO is 0, so the default 1
        // reads as false.
        return (this.switchO == 0);
    }

    public boolean isSwitchP() {
        return (this.switchP == 1);
    }

    public int getPaddingLarge() {
        return this.paddingLarge;
    }

    public int getPaddingSmall() {
        return this.paddingSmall;
    }

    public int getGridRows() {
        return this.gridRows;
    }

    public int getBannerWidth() {
        return this.bannerWidth;
    }

    public int getBannerHeight() {
        return this.bannerHeight;
    }

    public int getBannerRadius() {
        return this.bannerRadius;
    }

    // Cache sizes are configured in KB; -1 or below means the 500 MB default.
    public int getImageCacheSize() {
        // Example: the default video value 800 gives 800 × 1024 = 819200 bytes, and -1 gives
        // 524288000, which is 500 × 1024 × 1024. The product is int, so stored values must stay at
        // or below 2097151 to fit.
        return (this.imageCacheSize <= -1) ? 524288000 : (this.imageCacheSize * 1024);
    }

    public int getVideoCacheSize() {
        return (this.videoCacheSize <= -1) ? 524288000 : (this.videoCacheSize * 1024);
    }

    public int getStyleCacheSize() {
        return (this.styleCacheSize <= -1) ? 524288000 : (this.styleCacheSize * 1024);
    }

    public int getContentCacheSize() {
        return (this.contentCacheSize <= -1) ? 524288000 : (this.contentCacheSize * 1024);
    }

    public int getIdE() {
        return this.idE;
    }

    public boolean isFlagB() {
        return (this.flagB == 1);
    }

    public int getIntervalSec() {
        return this.intervalSec;
    }

    public int getIdA() {
        return this.idA;
    }

    public int getIdC() {
        return this.idC;
    }

    public int getStateA() {
        return this.stateA;
    }

    public int getOffsetA() {
        return this.offsetA;
    }

    public long getDelayA() {
        return this.delayA;
    }

    public long getDelayB() {
        return this.delayB;
    }

    public long getDelayC() {
        return this.delayC;
    }

    public long getDelayD() {
        return this.delayD;
    }

    public long getDelayE() {
        return this.delayE;
    }

    public long getDelayF() {
        return this.delayF;
    }

    public boolean isFlagC() {
        return this.flagC;
    }

    public long getDelayG() {
        return this.delayG;
    }

    public long getDelayH() {
        return this.delayH;
    }

    public int getColumnCount() {
        return this.columnCount;
    }

    public boolean isFlagD() {
        return this.flagD;
    }

    public int getStateB() {
        return this.stateB;
    }

    public int getIntervalA() {
        return this.intervalA;
    }

    public int getIntervalB() {
        return this.intervalB;
    }

    public int getLevelC() {
        return this.levelC;
    }

    public int getLevelD() {
        return this.levelD;
    }

    public boolean isReportEnabled() {
        // Reads reportMode, which setModeC and setModeB write as well as apply(LayoutConfig).
        return (this.reportMode == 1);
    }

    public boolean isFlagE() {
        return (this.flagE == 1);
    }

    public int getFlagF() {
        return this.flagF;
    }

    public int getItemSpacingA() {
        return this.itemSpacingA;
    }

    public int getLogCacheSize() {
        // Same KB rule as the other cache getters: the default 800 gives 819200 bytes.
        return (this.logCacheSize <= -1) ? 524288000 : (this.logCacheSize * 1024);
    }

    public int getScreenWidth() {
        // Example: -1 yields 1440, 0 yields 0, 1080 yields 1080.
        return (this.screenWidth < 0) ? 1440 : this.screenWidth;
    }

    public boolean isFlagK() {
        return (this.flagK == 1);
    }

    public boolean isFlagL() {
        return (this.flagL == 1);
    }

    public boolean isModeC() {
        // True only at exactly 2, so the default 1 reads as false.
        return (this.modeC == 2);
    }

    public int getPersonalRec() {
        return this.personalRec;
    }

    public List<String> getKeywordList() {
        // Returns the live list that the last content config supplied; the next content config
        // replaces the reference rather than editing this list.
        return this.keywordList;
    }

    public List<String> getBlockedList() {
        return this.blockedList;
    }

    public int getPageLimit() {
        return this.pageLimit;
    }

    public int getPageSizeMax() {
        return this.pageSizeMax;
    }

    public double getRatio() {
        return this.ratio;
    }

    public int getLevelB() {
        return this.levelB;
    }

    public long getTimeout() {
        return this.timeout;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public boolean isLimitA() {
        // Unlike the other limits, any non-zero value counts as true, so both 2 and -1 read as
        // true.
        return (this.limitA != 0);
    }

    public boolean isLimitB() {
        return (this.limitB == 1);
    }

    public boolean isLimitC() {
        return (this.limitC == 1);
    }

    public boolean isFlagM() {
        return (this.flagM == 1);
    }

    public boolean isFlagN() {
        return (this.flagN == 1);
    }

    public boolean isFlagH() {
        return this.flagH;
    }

    public boolean isFlagI() {
        return this.flagI;
    }

    public boolean isFlagJ() {
        return this.flagJ;
    }

    public int getItemSpacingB() {
        return this.itemSpacingB;
    }

    public int getItemSpacingC() {
        return this.itemSpacingC;
    }

    public int getPaddingA() {
        return this.paddingA;
    }

    public int getPaddingB() {
        return this.paddingB;
    }

    public int getPaddingC() {
        return this.paddingC;
    }

    public int getMarginA() {
        return this.marginA;
    }

    public int getMarginB() {
        return this.marginB;
    }

    public int getMarginC() {
        return this.marginC;
    }

    public int getRadiusA() {
        return this.radiusA;
    }

    public int getRadiusB() {
        return this.radiusB;
    }

    public int getRadiusC() {
        return this.radiusC;
    }

    public int getShadowA() {
        return this.shadowA;
    }

    public int getShadowB() {
        return this.shadowB;
    }

    public int getShadowC() {
        return this.shadowC;
    }

    public int getBorderA() {
        return this.borderA;
    }

    public int getBorderB() {
        return this.borderB;
    }

    public int getBorderC() {
        return this.borderC;
    }

    public int getIconA() {
        return this.iconA;
    }

    public int getIconB() {
        return this.iconB;
    }

    public int getIconC() {
        return this.iconC;
    }

    public String getColorPrimary() {
        return ColorUtils.checkColor(this.colorPrimary, "#f04142");
    }

    public String getColorSecondary() {
        return ColorUtils.checkColor(this.colorSecondary, "#f04142");
    }

    public String getColorAccent() {
        return ColorUtils.checkColor(this.colorAccent, "#f04142");
    }

    public String getColorBackgroundLight() {
        return ColorUtils.checkColor(this.colorBackgroundLight, "#fff2f2");
    }

    public void update(SettingsPayload settingsPayload) {
        // Each getter's static return type picks one private apply overload. The overloads write
        // disjoint sets of fields, so the order of these six calls does not change the result.
        apply(settingsPayload.getCommerce());
        apply(settingsPayload.getVideo());
        apply(settingsPayload.getStyle());
        apply(settingsPayload.getFeatures());
        apply(settingsPayload.getContent());
        apply(settingsPayload.getLog());
    }

    public static ConfigManager getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists, and the second check inside the lock stops two racing threads from each building
        // one.
        if (instance == null)
            synchronized (ConfigManager.class) {
                if (instance == null)
                    instance = new ConfigManager();
            }
        return instance;
    }

    public void setModeA(int value) {
        // Despite its name, this writes modeB, the field isModeB reads. Negative values are
        // ignored, and equal values skip the write.
        if (value > -1)
            if (this.modeB != value)
                this.modeB = value;
    }

    public void setModeB(int value) {
        // Delegates to setModeC, so a non-negative value ends up in reportMode.
        if (value > -1)
            setModeC(value);
    }

    public void setModeC(int value) {
        // Writes reportMode, the field isReportEnabled tests against 1; negative values are
        // ignored.
        if (value > -1)
            if (this.reportMode != value)
                this.reportMode = value;
    }

    public void setPersonalRec(int value) {
        // The field is set first and persisted second, so handlers of the posted PersonalRecEvent
        // that call getPersonalRec already see the new value. No range check is made; any int is
        // stored.
        this.personalRec = value;
        LocalStore.getDefault().put("personalRec", value);
        EventDispatcher.getInstance().post(new PersonalRecEvent(value));
    }

    @Deprecated
    public void setLevelA(int value) {
        // Any value set here is overwritten by the next apply(ContentConfig), which copies levelA
        // unconditionally.
        this.levelA = value;
    }

    public String getStringCache(String key) {
        return this.stringCache.get(key);
    }

    public void putExtraParam(String key, String value) {
        this.extraParams.put(key, value);
    }

    @Override
    public void parseSettings(JSONObject json) {
        // Builds a fresh payload for every call; each section is parsed from its own named
        // sub-object of the JSON, and a section's config may come back null, in which case update
        // skips it.
        SettingsPayload settingsPayload = new SettingsPayload();
        settingsPayload.setUpdateTime(JSON.getLong(json, "update_time"));
        settingsPayload.set(ConfigParser.parseCommerce(JSON.getJsonObject(json, "commerce")));
        settingsPayload.set(ConfigParser.parseVideo(JSON.getJsonObject(json, "video")));
        settingsPayload.set(ConfigParser.parseStyle(JSON.getJsonObject(json, "style")));
        settingsPayload.set(ConfigParser.parseFeatures(JSON.getJsonObject(json, "features")));
        settingsPayload.set(ConfigParser.parseContent(JSON.getJsonObject(json, "content")));
        settingsPayload.set(ConfigParser.parseLog(JSON.getJsonObject(json, "log")));
        update(settingsPayload);
        // Runs only after update has written every field, so anything SettingsSyncer informs reads
        // the new values.
        SettingsSyncer.getInstance().notifyUpdated();
    }

    public List<ChannelConfig.ChannelItem> getChannelList(String key) {
        JSONObject obj = null;
        // The instanceof test is false for a missing key, a null value or a non-JSONObject value;
        // all three fall back to the default channels.
        if (this.channelSettings.get(key) instanceof JSONObject)
            obj = (JSONObject) this.channelSettings.get(key);
        // An override is parsed again on every call rather than cached; without one, the shared
        // channels list itself is returned.
        return (obj == null) ? this.channels : ConfigParser.parseChannels(obj);
    }

    public void setIntValue(int value) {
        // Routes through setModeA, so a non-negative value ends up in modeB.
        if (value > -1)
            setModeA(value);
    }

    public void putStringCache(String key, String value) {
        this.stringCache.put(key, value);
    }

    private void apply(CacheConfig cacheConfig) {
        if (cacheConfig == null)
            return;
        // The mode is copied as given, with no range check.
        this.cacheMode = cacheConfig.getMode();
    }

    private void apply(ChannelConfig channelConfig) {
        if (channelConfig == null)
            return;
        // All thirteen colors are replaced together whenever a colors block is present; colorBlack
        // is not among them and comes from the extras block instead.
        if (channelConfig.getColors() != null) {
            this.colorPrimary = channelConfig.getColors().getPrimary();
            this.colorSecondary = channelConfig.getColors().getSecondary();
            this.colorAccent = channelConfig.getColors().getAccent();
            this.colorBackgroundLight = channelConfig.getColors().getBackgroundLight();
            this.colorButton = channelConfig.getColors().getButton();
            this.colorText = channelConfig.getColors().getText();
            this.colorShadow = channelConfig.getColors().getShadow();
            this.colorWhite = channelConfig.getColors().getWhite();
            this.colorRed = channelConfig.getColors().getRed();
            this.colorTitle = channelConfig.getColors().getTitle();
            this.colorGray = channelConfig.getColors().getGray();
            this.colorSubtitle = channelConfig.getColors().getSubtitle();
            this.colorError = channelConfig.getColors().getError();
        }
        if (channelConfig.getChannels() != null) {
            // Cleared and refilled in place rather than reassigned, so callers holding the list
            // from getChannelList see the new channels. A present but empty list leaves no
            // channels.
            this.channels.clear();
            this.channels.addAll(channelConfig.getChannels());
        }
        if (channelConfig.getSizes() != null) {
            this.tabWidth = channelConfig.getSizes().getTabWidth();
            this.tabHeight = channelConfig.getSizes().getTabHeight();
            this.toolbarA = channelConfig.getSizes().getToolbarA();
            this.tabTextSizeA = channelConfig.getSizes().getTabTextSizeA();
            this.tabTextSizeB = channelConfig.getSizes().getTabTextSizeB();
            this.toolbarB = channelConfig.getSizes().getToolbarB();
            this.titleSize = channelConfig.getSizes().getTitleSize();
            this.subtitleSize = channelConfig.getSizes().getSubtitleSize();
            this.captionSize = channelConfig.getSizes().getCaptionSize();
        }
        // Besides the two paddings, this block also carries switchJ and colorBlack.
        if (channelConfig.getExtras() != null) {
            this.paddingLarge = channelConfig.getExtras().getPaddingLarge();
            this.paddingSmall = channelConfig.getExtras().getPaddingSmall();
            this.switchJ = channelConfig.getExtras().getSwitchJ();
            this.colorBlack = channelConfig.getExtras().getColorBlack();
        }
        // Copied even when none of the blocks above were present.
        this.flagE = channelConfig.getFlagE();
        this.flagF = channelConfig.getFlagF();
    }

    private void apply(ContentConfig contentConfig) {
        if (contentConfig == null)
            return;
        // Every field in this overload is overwritten unconditionally, so values missing from the
        // content config take whatever defaults the config object itself holds.
        this.flagG = contentConfig.getFlagG();
        this.switchB = contentConfig.getSwitchB();
        this.switchC = contentConfig.getSwitchC();
        this.switchD = contentConfig.getSwitchD();
        this.switchE = contentConfig.getSwitchE();
        this.switchG = contentConfig.getSwitchG();
        this.switchF = contentConfig.getSwitchF();
        this.switchH = contentConfig.getSwitchH();
        this.switchI = contentConfig.getSwitchI();
        this.switchK = contentConfig.getSwitchK();
        this.switchL = contentConfig.getSwitchL();
        this.switchM = contentConfig.getSwitchM();
        this.switchN = contentConfig.getSwitchN();
        this.switchO = contentConfig.getSwitchO();
        this.switchP = contentConfig.getSwitchP();
        // Lists are taken by reference; later changes to the config object's lists would show
        // through getKeywordList and getBlockedList.
        this.keywordList = contentConfig.getKeywordList();
        this.blockedList = contentConfig.getBlockedList();
        this.levelA = contentConfig.getLevelA();
        this.levelB = contentConfig.getLevelB();
        this.timeout = contentConfig.getTimeout();
        this.fontSize = contentConfig.getFontSize();
        this.extraList = contentConfig.getExtraList();
        this.limitB = contentConfig.getLimitB();
        this.limitA = contentConfig.getLimitA();
        this.limitC = contentConfig.getLimitC();
        this.flagH = contentConfig.isFlagH();
        this.flagI = contentConfig.isFlagI();
        this.flagM = contentConfig.getFlagM();
        this.contentFlag = contentConfig.getContentFlag();
        this.flagJ = contentConfig.isFlagJ();
        this.flagN = contentConfig.getFlagN();
    }

    private void apply(FeatureConfig featureConfig) {
        if (featureConfig == null)
            return;
        this.contentCount = featureConfig.getContentCount();
        this.contentStep = featureConfig.getContentStep();
        this.gridRows = featureConfig.getGridRows();
        this.contentThreshold = featureConfig.getContentThreshold();
        this.imageCacheSize = featureConfig.getImageCacheSize();
        this.videoCacheSize = featureConfig.getVideoCacheSize();
        this.styleCacheSize = featureConfig.getStyleCacheSize();
        this.contentCacheSize = featureConfig.getContentCacheSize();
        this.logCacheSize = featureConfig.getLogCacheSize();
        this.screenWidth = featureConfig.getScreenWidth();
        this.flagK = featureConfig.getFlagK();
        this.flagL = featureConfig.getFlagL();
        // Zero or negative falls back to the defaults. Example: pageLimit 0 becomes 25, and
        // pageSizeMax -5 becomes 400.
        this.pageLimit = (featureConfig.getPageLimit() > 0) ? featureConfig.getPageLimit() : 25;
        this.pageSizeMax = (featureConfig.getPageSizeMax() > 0) ? featureConfig.getPageSizeMax() : 400;
        // Example: 1.0 is kept, 0.0 becomes 0.4, and 1.5 becomes 0.4.
        if (featureConfig.getRatio() > 0.0D && featureConfig.getRatio() <= 1.0D) {
            this.ratio = featureConfig.getRatio();
        } else {
            this.ratio = 0.4D;
        }
        // A missing settings block installs an empty map, which drops every earlier per-key
        // override, so getChannelList falls back to the default channels.
        if (featureConfig.getChannelSettings() != null) {
            this.channelSettings = featureConfig.getChannelSettings().getMap();
        } else {
            this.channelSettings = new HashMap<>();
        }
    }

    private void apply(LayoutConfig layoutConfig) {
        if (layoutConfig == null)
            return;
        // Each of the seven groups is independent: a missing group keeps its previous three values
        // while present groups are replaced.
        if (layoutConfig.getGroups() != null) {
            if (layoutConfig.getGroups().getItemSpacing() != null) {
                this.itemSpacingA = layoutConfig.getGroups().getItemSpacing().getFirst();
                this.itemSpacingB = layoutConfig.getGroups().getItemSpacing().getSecond();
                this.itemSpacingC = layoutConfig.getGroups().getItemSpacing().getThird();
            }
            if (layoutConfig.getGroups().getPadding() != null) {
                this.paddingA = layoutConfig.getGroups().getPadding().getFirst();
                this.paddingB = layoutConfig.getGroups().getPadding().getSecond();
                this.paddingC = layoutConfig.getGroups().getPadding().getThird();
            }
            if (layoutConfig.getGroups().getMargin() != null) {
                this.marginA = layoutConfig.getGroups().getMargin().getFirst();
                this.marginB = layoutConfig.getGroups().getMargin().getSecond();
                this.marginC = layoutConfig.getGroups().getMargin().getThird();
            }
            if (layoutConfig.getGroups().getRadius() != null) {
                this.radiusA = layoutConfig.getGroups().getRadius().getFirst();
                this.radiusB = layoutConfig.getGroups().getRadius().getSecond();
                this.radiusC = layoutConfig.getGroups().getRadius().getThird();
            }
            if (layoutConfig.getGroups().getShadow() != null) {
                this.shadowA = layoutConfig.getGroups().getShadow().getFirst();
                this.shadowB = layoutConfig.getGroups().getShadow().getSecond();
                this.shadowC = layoutConfig.getGroups().getShadow().getThird();
            }
            if (layoutConfig.getGroups().getBorder() != null) {
                this.borderA = layoutConfig.getGroups().getBorder().getFirst();
                this.borderB = layoutConfig.getGroups().getBorder().getSecond();
                this.borderC = layoutConfig.getGroups().getBorder().getThird();
            }
            if (layoutConfig.getGroups().getIcon() != null) {
                this.iconA = layoutConfig.getGroups().getIcon().getFirst();
                this.iconB = layoutConfig.getGroups().getIcon().getSecond();
                this.iconC = layoutConfig.getGroups().getIcon().getThird();
            }
        }
        // The scalars below are copied unconditionally, including modeB and reportMode, replacing
        // anything the setters wrote earlier.
        this.listLimit = layoutConfig.getListLimit();
        this.modeB = layoutConfig.getModeB();
        this.reportMode = layoutConfig.getReportMode();
        this.modeA = layoutConfig.getModeA();
        this.modeC = layoutConfig.getModeC();
        this.idB = layoutConfig.getIdB();
        this.idD = layoutConfig.getIdD();
        this.idE = layoutConfig.getIdE();
        this.flagB = layoutConfig.getFlagB();
        this.intervalSec = layoutConfig.getIntervalSec();
        this.idA = layoutConfig.getIdA();
        this.idC = layoutConfig.getIdC();
        this.stateA = layoutConfig.getStateA();
        this.stateB = layoutConfig.getStateB();
        this.intervalA = layoutConfig.getIntervalA();
        this.intervalB = layoutConfig.getIntervalB();
        this.levelC = layoutConfig.getLevelC();
        this.levelD = layoutConfig.getLevelD();
        this.switchA = layoutConfig.getSwitchA();
        this.modeD = layoutConfig.getModeD();
        this.multiplierSec = layoutConfig.getMultiplierSec();
        this.offsetA = layoutConfig.getOffsetA();
        this.delayA = layoutConfig.getDelayA();
        this.delayB = layoutConfig.getDelayB();
        this.delayC = layoutConfig.getDelayC();
        this.delayD = layoutConfig.getDelayD();
        this.delayE = layoutConfig.getDelayE();
        this.delayF = layoutConfig.getDelayF();
        this.flagC = layoutConfig.isFlagC();
        this.delayG = layoutConfig.getDelayG();
        this.delayH = layoutConfig.getDelayH();
        this.columnCount = layoutConfig.getColumnCount();
        this.flagD = layoutConfig.isFlagD();
        this.extraFlag = layoutConfig.isExtraFlag();
    }

    private void apply(ReportConfig reportConfig) {
        if (reportConfig == null)
            return;
        // Only the banner block is read from this config; without it, the width, height and radius
        // keep their previous values.
        if (reportConfig.getBanner() != null) {
            this.bannerWidth = reportConfig.getBanner().getWidth();
            this.bannerHeight = reportConfig.getBanner().getHeight();
            this.bannerRadius = reportConfig.getBanner().getRadius();
        }
    }
}
