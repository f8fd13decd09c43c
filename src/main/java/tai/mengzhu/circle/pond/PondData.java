/*
 * Holds the fixed game tables as static arrays. fishNames, growDays, prices, tiers,
 * fishDescriptions and careTips are parallel arrays of six entries indexed by fish type, so a new
 * fish needs an entry in each. BookAdapter takes its item count from fishNames.
 */
package tai.mengzhu.circle.pond;

public class PondData {

    public static final String[] fishNames = {
            "草鱼", "鲤鱼", "鲫鱼", "鲢鱼", "青鱼", "锦鲤"
    };
    public static final int[] growDays = {15, 18, 12, 20, 25, 20};
    public static final int[] prices = {8, 10, 6, 7, 15, 25};
    public static final int[] tiers = {0, 0, 0, 1, 1, 2};
    public static final String[] fishDescriptions = {
            "喜食水草，好养快长，塘里最常见的主角",
            "杂食，适应力强，什么都能吃，皮实好养",
            "肉质鲜美，小型塘首选，性情温顺",
            "滤食浮游生物，和草鱼混养正好互补",
            "肉食偏杂，长得最慢也最值钱",
            "观赏鱼，色彩鲜艳，身价不菲的颜值担当"
    };
    public static final String[] careTips = {
            "水草多的地方长得快，注意投喂分量",
            "喂食要少量多次，别一次倒太多",
            "喜欢干净水质，勤换水长得更好",
            "滤食为主，和草鱼一起养互不抢食",
            "爱吃螺蚌，长得慢但单价高",
            "怕惊吓，塘边走动轻一点"
    };
    public static final String[] pondSizeNames = {"小塘", "中塘", "大塘"};
    /**
     * pondCosts has one entry fewer than pondSizeNames.
     */
    public static final int[] pondCosts = {200, 800};

    /**
     * Each guide row holds a title, a category and a body; each achievement row below holds a
     * title and a description.
     */
    public static final String[][] guides = {
            {"选苗看什么", "养鱼", "挑鱼苗，先看活力：游动欢快、抢食积极的是好苗。再看体表：鳞片完整、无伤无病、眼睛清亮。一塘鱼好不好，苗是第一步。"},
            {"投喂的分寸", "养鱼", "喂鱼讲究少量多次：一次喂太多，吃不完沉底，污染水质。每天定时喂一两回，看着鱼抢食欢，就是刚刚好的分量。"},
            {"水质与换水", "养鱼", "好水出好鱼。注意别让水太浑浊，定期换掉一部分旧水、补上新水。水面有浮沫、鱼浮头，多半是水该换了。"},
            {"混养搭配", "养鱼", "不同的鱼可以搭着养：草鱼吃草、鲢鱼滤食浮游生物，各吃各的互不抢食，塘里空间利用得更好，也更有生气。"},
            {"捕捞时节", "养鱼", "鱼长到该收的份量就可以起塘。春放秋收是老讲究，到了捕捞的时节，一网下去，一年的辛苦就有了着落。"},
            {"模拟与现实的边界", "常识", "本应用为模拟参考，非养殖指导。真实养鱼受塘口、气候、水质等因素影响，成长天数与收益仅为模拟数值，请以实际为准。"}
    };

    public static final String[][] achievements = {
            {"首次捕捞", "捞起第一网鱼，入账成功"},
            {"养满十条", "累计捕捞满十条鱼"},
            {"首次扩建", "把鱼塘从小塘扩成中塘"},
            {"养遍六种", "六种鱼都养过一遍"}
    };
}
