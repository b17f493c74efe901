/*
 * Draws one marker per MapBean on a BaiduMap and maps a clicked marker back to its data index.
 * setData stores the list, and addToMap builds markers in list order. Once this object is
 * installed as the map's marker listener, onMarkerClick finds the clicked marker's position and
 * hands it to onPoiClick for subclasses. The markers list stays parallel to the data list so the
 * indexes line up.
 */
package com.evnorix.guangshilian.map;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.MapBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图数据点图层：每个 MapBean 一个 Marker，点击 Marker 时按它在数据列表中的下标回调 onPoiClick。
 */
public class MapdataOverlay implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap baiduMap;
    private final Context context;
    private List<MapBean> poiResult;
    // markers.get(i) 是 poiResult.get(i) 的 Marker；坐标无效的点为 null
    private final List<Marker> markers = new ArrayList<>();

    public MapdataOverlay(BaiduMap baiduMap, Context context) {
        this.baiduMap = baiduMap;
        this.context = context;
    }

    public void setData(List<MapBean> data) {
        // Only stores the list; call addToMap afterwards so the marker list matches it.
        poiResult = data;
    }

    public List<MapBean> getPoiResult() {
        return poiResult;
    }

    public void addToMap() {
        if (baiduMap == null || poiResult == null) {
            return;
        }
        // One icon descriptor is shared by all markers added in this pass.
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        // Clearing drops only the local references; overlays already on the map are not removed
        // here.
        markers.clear();
        for (MapBean bean : poiResult) {
            Marker marker = null;
            try {
                LatLng point = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
                marker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(point).icon(icon));
            } catch (Exception e) {
                // 坐标缺失或格式不对，不画这个点
            }
            // A null is still added for a point that failed to draw, so each position keeps
            // matching poiResult.
            markers.add(marker);
        }
    }

    /**
     * 点击第 index 个数据点，子类覆盖以显示详情。
     */
    public boolean onPoiClick(int index) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // indexOf on the parallel list gives the data position. A marker not created here gives -1
        // and the click is not consumed.
        int index = marker == null ? -1 : markers.indexOf(marker);
        // The size check covers poiResult having been replaced by a shorter list since addToMap
        // ran.
        if (index < 0 || poiResult == null || index >= poiResult.size()) {
            return false;
        }
        return onPoiClick(index);
    }
}
