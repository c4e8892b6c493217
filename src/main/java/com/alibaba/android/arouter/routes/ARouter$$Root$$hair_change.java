/*
 * Maps the group name hair_change to its group class, so the router can find that class and load
 * the group's routes from it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$hair_change implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("hair_change", ARouter$$Group$$hair_change.class);
  }
}
