// Stand-in for citypickerview / JDCityPicker (com.lljjcoder.style.cityjd): JDCityPicker, a dialog to pick a province, a
// city and a district. It lists the provinces of its region data (res/xml/jd_city_regions.xml); a tapped province lists
// its cities, a tapped city its districts, and a tapped district tells the listener the three picked and closes the
// dialog. A city with no districts (Hong Kong's, Macau's) is picked with an empty district. Cancel tells the listener
// the picker was cancelled.
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citypickerview.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class JDCityPicker {

    private Context context;
    private OnCityItemClickListener listener;
    private float widthScale = 1f;
    private float heightScale = 0.5f;

    public void init(Context context) {
        this.context = context;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** Width of the dialog as a share of the screen width. */
    public void setWidthScale(float widthScale) {
        this.widthScale = widthScale;
    }

    /** Height of the dialog as a share of the screen height. */
    public void setHeightScale(float heightScale) {
        this.heightScale = heightScale;
    }

    public void showCityPicker() {
        ListView list = new ListView(context);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(list)
                .setNegativeButton(android.R.string.cancel, (d, which) -> cancelled())
                .setOnCancelListener(d -> cancelled())
                .create();
        show(list, provinces(), province -> show(list, province.getCityList(), city -> {
            if (city.getCityList().isEmpty()) {
                picked(dialog, province, city, new DistrictBean("", ""));
            } else {
                show(list, city.getCityList(), district -> picked(dialog, province, city, district));
            }
        }));
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            window.setLayout((int) (metrics.widthPixels * widthScale), (int) (metrics.heightPixels * heightScale));
        }
    }

    private <T> void show(ListView list, List<T> items, Consumer<T> onTap) {
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> onTap.accept(items.get(position)));
    }

    private void picked(AlertDialog dialog, ProvinceBean province, CityBean city, DistrictBean district) {
        dialog.dismiss();
        if (listener != null) {
            listener.onSelected(province, city, district);
        }
    }

    private void cancelled() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /** The provinces of the region data, each with its cities and their districts, in the data's order. */
    private List<ProvinceBean> provinces() {
        List<ProvinceBean> provinces = new ArrayList<>();
        try (XmlResourceParser xml = context.getResources().getXml(R.xml.jd_city_regions)) {
            for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                String id = xml.getAttributeValue(null, "id");
                String name = xml.getAttributeValue(null, "name");
                if ("province".equals(xml.getName())) {
                    provinces.add(new ProvinceBean(id, name));
                } else if ("city".equals(xml.getName())) {
                    provinces.get(provinces.size() - 1).getCityList().add(new CityBean(id, name));
                } else if ("district".equals(xml.getName())) {
                    List<CityBean> cities = provinces.get(provinces.size() - 1).getCityList();
                    cities.get(cities.size() - 1).getCityList().add(new DistrictBean(id, name));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("region data unreadable", e);
        }
        return provinces;
    }
}
