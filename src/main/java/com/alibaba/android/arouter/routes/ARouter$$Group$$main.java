/*
 * Fills the routing table for the main group by mapping each path string to route metadata: an
 * activity class, the stored path, the group name and, for some routes, the names of intent
 * extras, each paired with an integer type code. The router calls loadInto with its own map. Every
 * key put here is distinct, so no entry overwrites another within this method, though an entry
 * already in that map under the same key would be replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obrerex.hair.IndexActivity;
import com.obrerex.hair.UserActivity;
import com.obrerex.hair.account.ui.activity.AboutActivity;
import com.obrerex.hair.account.ui.activity.ChargeActivity;
import com.obrerex.hair.account.ui.activity.DayTaskActivity;
import com.obrerex.hair.account.ui.activity.MessageActivity;
import com.obrerex.hair.account.ui.activity.SettingActivity;
import com.obrerex.hair.account.ui.activity.UserFavActivity;
import com.obrerex.hair.account.ui.activity.UserIndexActivity;
import com.obrerex.hair.album.ui.AlbumActivity;
import com.obrerex.hair.hair.ui.activity.AnysleShareActivity;
import com.obrerex.hair.hair.ui.activity.HairColorIndexExtActivity;
import com.obrerex.hair.hair.ui.activity.HairStyleAnalyseActivity;
import com.obrerex.hair.hair.ui.activity.HairStyleCheckActivity;
import com.obrerex.hair.hair.ui.activity.HairStyleDetailActivity;
import com.obrerex.hair.hair.ui.activity.HairStyleIndexExtActivity;
import com.obrerex.hair.hair.ui.activity.HairStyleResultActivity;
import com.obrerex.hair.hair.ui.activity.HairStyleViewActivity;
import com.obrerex.hair.main.ui.activity.HairCheckAcitivty;
import com.obrerex.hair.main.ui.activity.HairCheckExtAcitivty;
import com.obrerex.hair.main.ui.activity.HairColorChangeActivity;
import com.obrerex.hair.main.ui.activity.HairStyleChangeActivity;
import com.obrerex.hair.main.ui.activity.WebViewActivity;
import com.obrerex.hair.share.ui.ShareActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Every route in this group is an activity and passes the same two trailing values, -1 and
 * Integer.MIN_VALUE; only the class, path and extras differ from one route to the next.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first argument is the map key used for lookup, and the third is the path stored in the
    // metadata. They match on all-lowercase routes like this one, but on the mixed-case routes
    // below the stored path is lower-cased.
    atlas.put("/main/account/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/main/account/about", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/account/charge", RouteMeta.build(RouteType.ACTIVITY, ChargeActivity.class, "/main/account/charge", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/account/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/main/account/setting", "main", null, -1, Integer.MIN_VALUE));
    // Extras are passed as a double-brace HashMap, which creates an anonymous HashMap subclass
    // keyed by extra name. A null map, as on the routes above, means the route declares no extras.
    atlas.put("/main/camera/preview", RouteMeta.build(RouteType.ACTIVITY, HairStyleViewActivity.class, "/main/camera/preview", "main", new HashMap<String, Integer>() {{put("imgUri", 8); put("position", 3); }}, -1, Integer.MIN_VALUE));
    // This route declares five extras. A HashMap keeps no insertion order, so the order of the
    // puts inside the braces has no effect.
    atlas.put("/main/hair/share", RouteMeta.build(RouteType.ACTIVITY, AnysleShareActivity.class, "/main/hair/share", "main", new HashMap<String, Integer>() {{put("ppth", 8); put("iAnalyseItem", 9); put("imageUrl", 8); put("y1", 3); put("y2", 3); }}, -1, Integer.MIN_VALUE));
    // Key and stored path differ only in case: the key is /main/hairCheck while the metadata holds
    // /main/haircheck. Map lookups compare String keys with equals, so a caller must use the key's
    // exact case.
    atlas.put("/main/hairCheck", RouteMeta.build(RouteType.ACTIVITY, HairCheckAcitivty.class, "/main/haircheck", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/hairCheckext", RouteMeta.build(RouteType.ACTIVITY, HairCheckExtAcitivty.class, "/main/haircheckext", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/hairColor/change", RouteMeta.build(RouteType.ACTIVITY, HairColorChangeActivity.class, "/main/haircolor/change", "main", new HashMap<String, Integer>() {{put("imageUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/hairColor/index2", RouteMeta.build(RouteType.ACTIVITY, HairColorIndexExtActivity.class, "/main/haircolor/index2", "main", null, -1, Integer.MIN_VALUE));
    // Type codes are set per route, not per extra name: position carries 8 here but 3 on the
    // preview route, so the same name may be read differently on each screen.
    atlas.put("/main/hairStyle/album", RouteMeta.build(RouteType.ACTIVITY, AlbumActivity.class, "/main/hairstyle/album", "main", new HashMap<String, Integer>() {{put("position", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/hairStyle/analysis", RouteMeta.build(RouteType.ACTIVITY, HairStyleAnalyseActivity.class, "/main/hairstyle/analysis", "main", new HashMap<String, Integer>() {{put("iAnalyseItem", 9); put("imageUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/hairStyle/change", RouteMeta.build(RouteType.ACTIVITY, HairStyleChangeActivity.class, "/main/hairstyle/change", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/hairStyle/check", RouteMeta.build(RouteType.ACTIVITY, HairStyleCheckActivity.class, "/main/hairstyle/check", "main", new HashMap<String, Integer>() {{put("imageUrl", 8); }}, -1, Integer.MIN_VALUE));
    // flag likewise has code 8 here and on the share route, but 3 on the day-task route.
    atlas.put("/main/hairStyle/detail", RouteMeta.build(RouteType.ACTIVITY, HairStyleDetailActivity.class, "/main/hairstyle/detail", "main", new HashMap<String, Integer>() {{put("hairStyleItem", 10); put("flag", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/hairStyle/index2", RouteMeta.build(RouteType.ACTIVITY, HairStyleIndexExtActivity.class, "/main/hairstyle/index2", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/hairStyle/result", RouteMeta.build(RouteType.ACTIVITY, HairStyleResultActivity.class, "/main/hairstyle/result", "main", new HashMap<String, Integer>() {{put("iAnalyseItem", 9); put("imageUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/index", RouteMeta.build(RouteType.ACTIVITY, IndexActivity.class, "/main/index", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/share/index", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/main/share/index", "main", new HashMap<String, Integer>() {{put("flag", 8); put("imageUrl", 8); put("experience", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/user/dayTask", RouteMeta.build(RouteType.ACTIVITY, DayTaskActivity.class, "/main/user/daytask", "main", new HashMap<String, Integer>() {{put("flag", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/user/fav", RouteMeta.build(RouteType.ACTIVITY, UserFavActivity.class, "/main/user/fav", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/user/index", RouteMeta.build(RouteType.ACTIVITY, UserIndexActivity.class, "/main/user/index", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/user/message", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/main/user/message", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/user2", RouteMeta.build(RouteType.ACTIVITY, UserActivity.class, "/main/user2", "main", null, -1, Integer.MIN_VALUE));
    // Last entry of the group; adding a route means one more put with a key not used above,
    // otherwise the new put replaces the earlier entry.
    atlas.put("/main/webview/index", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/main/webview/index", "main", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
