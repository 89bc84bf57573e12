/*
 * Plain holder for one saved remote, the record RemotenameActivity appends to the list it keeps in
 * TinyDB.
 */
package com.calrevel.universalcontroltv.Data;

public class SaveRemoteModel {
    String remote_id;
    /**
     * Drawable resource id shown for the entry; RemotenameActivity sets R.drawable.tv.
     */
    int imageid ;
    String catagory_name;
    /**
     * Position of the code set inside the brand's code file; 0 unless set.
     */
    int index;

    public String getRemote_id() {
        return remote_id;
    }

    public void setRemote_id(String remote_id) {
        this.remote_id = remote_id;
    }
    public int getImageid() {
        return imageid;
    }

    public void setImageid(int imageid) {
        this.imageid = imageid;
    }

    public String getCatagory_name() {
        return catagory_name;
    }

    public void setCatagory_name(String catagory_name) {
        this.catagory_name = catagory_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    String company_name;



    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
