/*
 * Registers the one activity route of the hair_change group into the map the router passes in,
 * under the key /hair_change/abc; the root class in this package names this class for that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obrerex.hair.hchange.AbcActivity;

import java.util.Map;

public class ARouter$$Group$$hair_change implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/hair_change/abc", RouteMeta.build(RouteType.ACTIVITY, AbcActivity.class, "/hair_change/abc", "hair_change", null, -1, Integer.MIN_VALUE));
  }
}
