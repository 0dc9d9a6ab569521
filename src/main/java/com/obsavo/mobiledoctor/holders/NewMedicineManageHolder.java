/*
 * Renders one managed-medicine row: drug name, short name, picture, and up to four dose slots,
 * each made of a count view and a time label. createView caches all ten text views and the image,
 * and bindData fills them from a NewMedicineBean. The dose list decides how many slots show: entry
 * N always fills slot N in list order, and each entry's clock time is turned into the label text.
 * Slots past the list size are hidden.
 */
package com.obsavo.mobiledoctor.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.NewMedicineBean;

/**
 * 新用药管理
 */

public class NewMedicineManageHolder extends BaseHolder<NewMedicineBean> {

    private SimpleDraweeView headImage;
    /**
     * The four count/label pairs are named by time of day, but bindData fills them by list
     * position. So morningCount and morningLabel always hold dosage entry 0, whatever that entry's
     * time is.
     */
    private TextView nameText, contentText, morningCount, morningLabel, noonCount, noonLabel, eveningCount,
            eveningLabel, bedtimeCount, bedtimeLabel;

    @Override
    public View createView(LayoutInflater inflater) {
        View convertView = inflater.inflate(R.layout.common_newusermedicine_manage_list_item, null);
        nameText = (TextView) convertView.findViewById(R.id.nameTv);
        headImage = (SimpleDraweeView) convertView.findViewById(R.id.head_view);
        contentText = (TextView) convertView.findViewById(R.id.contentTv);
        morningCount = (TextView) convertView.findViewById(R.id.zaoshangNumberTV);
        noonCount = (TextView) convertView.findViewById(R.id.zhongwuNumberTV);
        eveningCount = (TextView) convertView.findViewById(R.id.xiawuNumberTV);
        bedtimeCount = (TextView) convertView.findViewById(R.id.shuiqianNumberTV);
        morningLabel = (TextView) convertView.findViewById(R.id.zaoshangTV);
        noonLabel = (TextView) convertView.findViewById(R.id.zhongwuTV);
        eveningLabel = (TextView) convertView.findViewById(R.id.xiawuTV);
        bedtimeLabel = (TextView) convertView.findViewById(R.id.shuiqianTV);
        return convertView;
    }

    @Override
    public void bindData(int position, NewMedicineBean data) {
        nameText.setText(data.getGoodsName());
        contentText.setText(data.getSimpleName());

        // As in the drug list rows, an empty URL falls back to a fixed res: resource image.
        if (!TextUtils.isEmpty(data.getDrugImageUrl())) {
            FrescoUtils.loadImage(data.getDrugImageUrl(), headImage);
        } else {
            FrescoUtils.loadImage("res:/2130903433", headImage);
        }

        // The branch is chosen by the dose list size, from 0 to 4. For each size, the first size
        // pairs are filled and made visible and the rest are set to GONE. getDosage() must return
        // a non-null list here.
        if (data.getDosage().size() == 0) {
            morningCount.setVisibility(View.GONE);
            noonCount.setVisibility(View.GONE);
            eveningCount.setVisibility(View.GONE);
            bedtimeCount.setVisibility(View.GONE);
            morningLabel.setVisibility(View.GONE);
            noonLabel.setVisibility(View.GONE);
            eveningLabel.setVisibility(View.GONE);
            bedtimeLabel.setVisibility(View.GONE);
        } else if (data.getDosage().size() == 1) {

            // Each count is the entry's dosage value formatted with a unit suffix, e.g. a dosage
            // of "2" gives "2" followed by that unit character.
            morningCount.setText(String.format("%s颗", data.getDosage().get(0).getDosage()));

            // The entry's time must exactly equal one of four fixed strings ("08:00", "12:00",
            // "18:30", "21:30") to pick a label. For example, a single entry at "21:30" puts the
            // bedtime text into the first slot, morningLabel.
            if (data.getDosage().get(0).getTime().equals("08:00")) {
                morningLabel.setText("上午");
            } else if (data.getDosage().get(0).getTime().equals("12:00")) {
                morningLabel.setText("中午");
            } else if (data.getDosage().get(0).getTime().equals("18:30")) {
                morningLabel.setText("晚上");
            } else if (data.getDosage().get(0).getTime().equals("21:30")) {
                morningLabel.setText("睡前");
            }

            // Every branch sets all eight visibilities, so the row never depends on what an
            // earlier bind left shown or hidden.
            morningCount.setVisibility(View.VISIBLE);
            noonCount.setVisibility(View.GONE);
            eveningCount.setVisibility(View.GONE);
            bedtimeCount.setVisibility(View.GONE);
            morningLabel.setVisibility(View.VISIBLE);
            noonLabel.setVisibility(View.GONE);
            eveningLabel.setVisibility(View.GONE);
            bedtimeLabel.setVisibility(View.GONE);
        } else if (data.getDosage().size() == 2) {

            // With two entries, entry 0 goes to the first pair and entry 1 to the second, keeping
            // list order.
            morningCount.setText(String.format("%s颗", data.getDosage().get(0).getDosage()));
            noonCount.setText(String.format("%s颗", data.getDosage().get(1).getDosage()));

            if (data.getDosage().get(0).getTime().equals("08:00")) {
                morningLabel.setText("上午");
            } else if (data.getDosage().get(0).getTime().equals("12:00")) {
                morningLabel.setText("中午");
            } else if (data.getDosage().get(0).getTime().equals("18:30")) {
                morningLabel.setText("晚上");
            } else if (data.getDosage().get(0).getTime().equals("21:30")) {
                morningLabel.setText("睡前");
            }

            // The second entry's time is matched against the same four strings, independently of
            // the first entry.
            if (data.getDosage().get(1).getTime().equals("08:00")) {
                noonLabel.setText("上午");
            } else if (data.getDosage().get(1).getTime().equals("12:00")) {
                noonLabel.setText("中午");
            } else if (data.getDosage().get(1).getTime().equals("18:30")) {
                noonLabel.setText("晚上");
            } else if (data.getDosage().get(1).getTime().equals("21:30")) {
                noonLabel.setText("睡前");
            }

            // Only the first two pairs stay visible; the third and fourth are hidden.
            morningCount.setVisibility(View.VISIBLE);
            noonCount.setVisibility(View.VISIBLE);
            eveningCount.setVisibility(View.GONE);
            bedtimeCount.setVisibility(View.GONE);
            morningLabel.setVisibility(View.VISIBLE);
            noonLabel.setVisibility(View.VISIBLE);
            eveningLabel.setVisibility(View.GONE);
            bedtimeLabel.setVisibility(View.GONE);

        } else if (data.getDosage().size() == 3) {

            // Three entries fill the first three pairs in list order, each formatted with the same
            // unit suffix.
            morningCount.setText(String.format("%s颗", data.getDosage().get(0).getDosage()));
            noonCount.setText(String.format("%s颗", data.getDosage().get(1).getDosage()));
            eveningCount.setText(String.format("%s颗", data.getDosage().get(2).getDosage()));

            if (data.getDosage().get(0).getTime().equals("08:00")) {
                morningLabel.setText("上午");
            } else if (data.getDosage().get(0).getTime().equals("12:00")) {
                morningLabel.setText("中午");
            } else if (data.getDosage().get(0).getTime().equals("18:30")) {
                morningLabel.setText("晚上");
            } else if (data.getDosage().get(0).getTime().equals("21:30")) {
                morningLabel.setText("睡前");
            }

            if (data.getDosage().get(1).getTime().equals("08:00")) {
                noonLabel.setText("上午");
            } else if (data.getDosage().get(1).getTime().equals("12:00")) {
                noonLabel.setText("中午");
            } else if (data.getDosage().get(1).getTime().equals("18:30")) {
                noonLabel.setText("晚上");
            } else if (data.getDosage().get(1).getTime().equals("21:30")) {
                noonLabel.setText("睡前");
            }

            if (data.getDosage().get(2).getTime().equals("08:00")) {
                eveningLabel.setText("上午");
            } else if (data.getDosage().get(2).getTime().equals("12:00")) {
                eveningLabel.setText("中午");
            } else if (data.getDosage().get(2).getTime().equals("18:30")) {
                eveningLabel.setText("晚上");
            } else if (data.getDosage().get(2).getTime().equals("21:30")) {
                eveningLabel.setText("睡前");
            }

            // The last pair is the only one hidden when there are three entries.
            morningCount.setVisibility(View.VISIBLE);
            noonCount.setVisibility(View.VISIBLE);
            eveningCount.setVisibility(View.VISIBLE);
            bedtimeCount.setVisibility(View.GONE);
            morningLabel.setVisibility(View.VISIBLE);
            noonLabel.setVisibility(View.VISIBLE);
            eveningLabel.setVisibility(View.VISIBLE);
            bedtimeLabel.setVisibility(View.GONE);
        } else if (data.getDosage().size() == 4) {
            // With four entries each entry fills its pair's count and maps its time to that pair's label.
            morningCount.setText(String.format("%s颗", data.getDosage().get(0).getDosage()));
            noonCount.setText(String.format("%s颗", data.getDosage().get(1).getDosage()));
            eveningCount.setText(String.format("%s颗", data.getDosage().get(2).getDosage()));
            bedtimeCount.setText(String.format("%s颗", data.getDosage().get(3).getDosage()));
            setTimeLabel(morningLabel, data.getDosage().get(0).getTime());
            setTimeLabel(noonLabel, data.getDosage().get(1).getTime());
            setTimeLabel(eveningLabel, data.getDosage().get(2).getTime());
            setTimeLabel(bedtimeLabel, data.getDosage().get(3).getTime());

            // All four pairs are shown only when the list has exactly four entries.
            morningCount.setVisibility(View.VISIBLE);
            noonCount.setVisibility(View.VISIBLE);
            eveningCount.setVisibility(View.VISIBLE);
            bedtimeCount.setVisibility(View.VISIBLE);
            morningLabel.setVisibility(View.VISIBLE);
            noonLabel.setVisibility(View.VISIBLE);
            eveningLabel.setVisibility(View.VISIBLE);
            bedtimeLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps one of four exact clock strings to its label text. For any other string the label keeps
     * the text it already had. time must be non-null, because equals is called on it.
     */
    private void setTimeLabel(TextView label, String time) {
        if (time.equals("08:00")) {
            label.setText("上午");
        } else if (time.equals("12:00")) {
            label.setText("中午");
        } else if (time.equals("18:30")) {
            label.setText("晚上");
        } else if (time.equals("21:30")) {
            label.setText("睡前");
        }
    }
}
