/*
 * Shows a two-level province and city picker and returns the choice to the calling activity.
 * provinceXML parses the bundled abc.xml asset into a JSONArray of provinces, each holding its
 * cities, and binds it to the left list. Tapping a province binds that province's cities to the
 * second list. Tapping a city, or the id_tv_baocun view, sets RESULT_OK with a "count" extra of
 * the form "province-city" plus the incoming "type" extra, then finishes. The chosen names are
 * held in selectedProvince and selectedCity between those taps.
 */
package com.obsavo.mobiledoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.adapter.ArrayBaseAdapter;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Acts as the click listener for both header views and as the item listener for the city list; the
 * province list uses its own anonymous listener.
 */
public class CityActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
    ImageView id_iv_back;

    private DlxAdapter mDlxAdapter;
    private ListView listView;
    private ListView listView1;
    private DlxAdapter1 city;
    TextView id_tv_title;
    TextView id_tv_baocun;
    String title;
   /**
    * Province array built by provinceXML; each element has a "name" string and a "city" array of
    * objects with a "name".
    */
   JSONArray jsonArray;
    /**
     * Both selections start empty, so a result sent before any tap is just "-".
     */
    String selectedProvince="";
    String selectedCity="";
    /**
     * type is read from the launching intent and echoed back unchanged in every result.
     */
    String count,type;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listactivity_layout);
        Bundle bundle=getIntent().getExtras();
        title=bundle.getString("title");
        count=getIntent().getStringExtra("count");
        type=getIntent().getStringExtra("type");
        id_tv_baocun = (TextView) findViewById(R.id.id_tv_baocun);
        id_tv_title = (TextView) findViewById(R.id.id_tv_title);
        id_iv_back= (ImageView) findViewById(R.id.id_iv_back);
        id_iv_back.setOnClickListener(this);
        id_tv_baocun.setOnClickListener(this);
        listView=(ListView)findViewById(R.id.listView);
        listView1=(ListView)findViewById(R.id.listView1);
        // The city list is forced visible here so both lists show side by side.
        listView1.setVisibility(View.VISIBLE);
        city = new DlxAdapter1();
        listView1.setAdapter(city);
        listView1.setOnItemClickListener(this);
        mDlxAdapter = new DlxAdapter();
        listView.setAdapter(mDlxAdapter);
        // Must run after mDlxAdapter is created, since provinceXML binds its parsed data straight
        // into that adapter.
        provinceXML();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are the province objects from provinceXML, so "name" and "city" are always
                // present.
                JSONObject jsonObject = (JSONObject) parent.getAdapter().getItem(position);

                selectedProvince=jsonObject.optString("name");
                JSONArray js = jsonObject.optJSONArray("city");
                // Replaces the city list's data with this province's cities; selectedCity is not
                // cleared, so a previous city name can pair with the new province until a city is
                // tapped.
                city.bindData(js);
                city.notifyDataSetChanged();
            }
        });



    }




    /**
     * Reads provinces ("c" elements) and their cities ("p" elements) from the
     * bundled abc.xml asset and binds them to the province list.
     */
    private void provinceXML() {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = null;
        try {
            db = dbf.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        Document doc = null;
        InputStream in = null;
        try {
            in = getAssets().open("abc.xml");
            doc = db.parse(in);
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // getElementsByTagName matches "c" elements at any depth below the root, in document
        // order, which becomes the list order.
        NodeList persons = doc.getDocumentElement().getElementsByTagName("c");
        JSONArray provinces=new JSONArray();
        for (int i = 0; i<persons.getLength(); i++) {
            JSONObject  provinceObject=new JSONObject();
            JSONArray  cityArray=new JSONArray();

            Element province = (Element) persons.item(i);
            String provinceName = province.getAttribute("name");
            try {
                provinceObject.put("name",provinceName);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Also searches all descendants, so only "p" elements nested inside this "c" element
            // become its cities.
            NodeList cities= province.getElementsByTagName("p");
            for(int j=0;j<cities.getLength();j++){
                JSONObject cityObject=new JSONObject();
                Element city= (Element) cities.item(j);
                // The city name is the value of the element's first child node, i.e. its leading
                // text.
                String cityName=city.getFirstChild().getNodeValue();
                try {
                    cityObject.put("name",cityName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cityArray.put(cityObject);
            }

            try {
                provinceObject.put("city",cityArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            provinces.put(provinceObject);


        }
        // Kept in the field, and the adapter is then refreshed so the list redraws with the parsed
        // provinces.
        jsonArray=provinces;
        mDlxAdapter.bindData(jsonArray);
        mDlxAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_iv_back:
                finish();
                break;
            // Returns whatever is selected so far; with province "A" chosen and no city tapped,
            // the result is "A-".
            case R.id.id_tv_baocun:

                Intent intent=new Intent();
                intent.putExtra("count",selectedProvince+"-"+selectedCity);
                intent.putExtra("type",type);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        JSONObject jsonObject = (JSONObject) parent.getAdapter().getItem(position);

        // Picking a city completes the choice at once: the result is set and the activity closes
        // without waiting for the save view.
        selectedCity=jsonObject.optString("name");
        Intent intent=new Intent();
        intent.putExtra("count",selectedProvince+"-"+selectedCity);
        intent.putExtra("type",type);
        setResult(RESULT_OK,intent);
        finish();

    }


    /**
     * Renders one province name per row with a recycled view and ViewHolder; data is the array
     * passed to bindData.
     */
    private class DlxAdapter extends ArrayBaseAdapter {

        @Override
        public View getView(int i, View v, ViewGroup viewGroup) {
            ViewHolder holder;
            if (v == null) {
                v = View.inflate(CityActivity.this, R.layout.pop_item, null);
                holder = new ViewHolder();
                holder.id_tv_name = (TextView)v.findViewById(R.id.id_tv_name);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            JSONObject bean = data.optJSONObject(i);
            holder.id_tv_name.setText(bean.optString("name"));
            return v;
        }
    }

    /**
     * Same row layout as DlxAdapter, but used for the city list; rows read "name" from the city
     * objects.
     */
    private class DlxAdapter1 extends ArrayBaseAdapter {

        @Override
        public View getView(int i, View v, ViewGroup viewGroup) {
            ViewHolder holder;
            if (v == null) {
                v = View.inflate(CityActivity.this, R.layout.pop_item, null);
                holder = new ViewHolder();
                holder.id_tv_name = (TextView)v.findViewById(R.id.id_tv_name);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            JSONObject bean = data.optJSONObject(i);
            holder.id_tv_name.setText(bean.optString("name"));
            return v;
        }
    }
    /**
     * Caches the name TextView on each recycled row so getView skips findViewById on reuse.
     */
    static class ViewHolder {
        TextView id_tv_name;
    }
}
