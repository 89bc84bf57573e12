package com.calrevel.universalcontroltv.sdkad;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calrevel.universalcontroltv.R;

import java.util.ArrayList;

public class SkipAppDataAdapter1 extends RecyclerView.Adapter<SkipAppDataAdapter1.MyViewHolder> {

    Context ctx;
    private ArrayList<AppData> appList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_logo;
        public TextView txt_app_name;
        public LinearLayout main_click;
        public LinearLayout installl_btn;

        /**
         * Finds the row's child views once per inflated row, so rebinding a recycled row only
         * updates them.
         */
        public MyViewHolder(View view) {
            super(view);
            img_logo = view.findViewById(R.id.img_logo);
            txt_app_name = view.findViewById(R.id.txt_app_name);
            main_click = view.findViewById(R.id.main_click);
            installl_btn = view.findViewById(R.id.installl_btn);
        }
    }


    public SkipAppDataAdapter1(Context context, ArrayList<AppData> appList) {
        ctx = context;
        this.appList = appList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.skip_appdata_list_row1, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        AppData appData = appList.get(position);

        holder.txt_app_name.setText(appData.getAppName());
        // Marquee scrolling in a TextView runs only while the view is selected, so this lets a
        // long app name scroll if the layout enables a marquee.
        holder.txt_app_name.setSelected(true);

        // The background is chosen by position modulo 3 and set in all three branches, so recycled
        // rows are always repainted. For example, position 5 gives 2 and takes install_btnbg2, and
        // position 7 gives 1 and takes install_btnbg1.
        int n = (position % 3);
        if (n == 0) {
            holder.installl_btn.setBackground(ctx.getResources().getDrawable(R.drawable.install_btnbg));
        } else if (n == 1) {
            holder.installl_btn.setBackground(ctx.getResources().getDrawable(R.drawable.install_btnbg1));
        } else {
            holder.installl_btn.setBackground(ctx.getResources().getDrawable(R.drawable.install_btnbg2));
        }

        Glide.with(ctx).load(appData.getLogo()).into(holder.img_logo);

        // Each bind attaches a fresh listener over the old one. The click looks up the package
        // name from the list by the bound position at tap time.
        holder.installl_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String adID = appList.get(position).getPackageName();
                try {
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + adID)));
                } catch (ActivityNotFoundException anfe) {
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + adID)));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return appList.size();
    }


}
