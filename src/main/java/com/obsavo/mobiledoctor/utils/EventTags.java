/*
 * String constants used as event tags. Each is a public static final String, so its value is a
 * compile-time constant copied into every class that uses it, and changing one means recompiling
 * those users. The values are grouped by prefix, such as Psy_, A_, Plan_, Ord_, B_, C_ and Tab_,
 * following the block comments that split the class.
 */
package com.obsavo.mobiledoctor.utils;

public class EventTags {
    //主页
    public static final String TAB_HOME = "Tab_home";

    /**
     * 预约
     **/

    //注册启动计数
    public static final String PSY_REGISTER = "Psy_register";

    //面访
    public static final String PSY_FACING = "Psy_facing";

    /**
     * PSY_PHONE and PSY_PHONE_ORDER below follow the same pattern as PSY_FACING: the order tag is
     * the base value with an "_order" suffix.
     */
    public static final String PSY_PHONE = "Psy_phone";

    /**
     * Base tag for the online variant; PSY_ONLINE_ORDER adds "_order" to the same value.
     */
    public static final String PSY_ONLINE = "Psy_online";

    /**
     * The three _ORDER tags here mirror the three base tags above, in the same order.
     */
    public static final String PSY_FACING_ORDER = "Psy_facing_order";

    public static final String PSY_PHONE_ORDER = "Psy_phone_order";

    public static final String PSY_ONLINE_ORDER = "Psy_online_order";

    public static final String RECOVER_PLAN = "A_recover_plan";//回复方案

    public static final String TAKE_NOTES = "A_take_notes";//记笔记

    public static final String CLICK_DRUGS = "A_click_drugs";//点击今日用药

    public static final String CLICK_DONE = "A_click_done";//点击服药完成

    public static final String DOCTOR_CONSULTATION = "A_doctorConsultation";//点击医生咨询

    /**
     * 预约-结束
     **/

    /**
     * 快速预约
     **/

    //私人管家
    public static final String PSY_PRIVATE = "Psy_private";

    /**
     * Follows the Psy_ base-plus-"_order" pattern used in the reservation group.
     */
    public static final String PSY_PRIVATE_ORDER = "Psy_private_order";

    /**
     * 快速预约-结束
     **/

    /**
     * 按钮
     **/
    //预约
    public static final String APPOINTMENT = "A_appointment";

    //就医指南
    public static final String GUIDE = "A_guide";

    //明尼
    public static final String MMPT = "A_mmpt";

    //搜索
    public static final String SEARCH = "A_search";

    //量表
    public static final String GAUGE = "A_gauge";
    //文章
    public static final String ARTICLE = "A_article";
    //文章更多
    public static final String ARTICLE_MORE = "A_article_more";
    //回复方案点击今日用药
    public static final String PLAN_MEDICINES = "Plan_medicines";
    //回复方案含我的效果
    public static final String PLAN_EFFECT = "Plan_effect";
    //回复方案含量表
    public static final String PLAN_MMPT = "Plan_mmpt";
    //回复方案含添加症状
    public static final String PLAN_SYMPTOM = "Plan_symptom";

    /**
     * Part of the A_ group of button tags, like APPOINTMENT and SEARCH above.
     */
    public static final String BANNER ="A_banner";

    //搜索页面
    public static final String ORD_SEARCH ="Ord_search";

    //搜索功能点击地区tab
    public static final String ORD_AREA ="Ord_area";

    /**
     * Sits in the Ord_ group with ORD_SEARCH and ORD_AREA, which belong to the search page.
     */
    public static final String ORD_FILTER ="Ord_filter";

    //智能器械
    public static final String APPARATUS ="A_apparatus";

    //问答点击
    public static final String INTERLOCUTION ="A_interlocution";

    //点击文章推荐位
    public static final String RECOMMEND ="A_recommend";

    //点击我的页面推荐位
    public static final String RECOMMEND_ALT ="A_recommend";

    /**点击知心问答tab埋点**/
    public static final String QUESTIONS_A ="A_questions";

    /**点击知心问答tab埋点**/
    public static final String QUESTIONS_B ="B_questions";

    /**点击多个标签**/
    public static final String MULTI_TAG ="B_multi_tag";

    /**点击标签**/
    public static final String CLICK_TAG ="B_click_tag";

    /**展开标签**/
    public static final String EXPAND_TAG ="B_expand_tag";

    /**回答去悬赏**/
    public static final String ANSWER ="B_answer";

    /**提交问题**/
    public static final String ORDER ="B_order";

    /**点击问题**/
    public static final String ORDER_2 ="B_order_2";

    /**点击预约页的精神科专家标签**/
    public static final String DOCTOR_TAB = "C_docter_tab";

    /**点击预约页的首页推荐心理专家标签**/
    public static final String COUNSELOR_TAB = "C_counselor_tab";

    /**点击预约页的首页推荐智能器械标签**/
    public static final String APPARATUS_TAB = "C_apparatus_tab";

    /**点击预约页的搜索标签**/
    public static final String SEARCH_TAB = "C_search_tab";

    /**点击预约页的地区标签**/
    public static final String AREA_TAB = "C_area_tab";

    /**点击精神科专家列表**/
    public static final String DOCTOR_LIST = "C_doctor_list";

    /**点击全部专家列表**/
    public static final String COUNSELOR_LIST = "C_counselor_list";

    /**点击智能器械列表**/
    public static final String APPARATUS_LIST = "C_apparatus_list";

    /**点击专家**/
    public static final String EMPLOYEE= "C_employee";

    /**
     * Together with TAB_HOME at the top of the class, these four constants make up the Tab_ group,
     * which is split across the file.
     */
    public static final String TAB_EXPERT = "Tab_expert";

    public static final String TAB_DISCOVER = "Tab_discover";

    public static final String TAB_NEWS = "Tab_news";

    public static final String TAB_ME = "Tab_me";

}
