/*
 * Holds one JSON record decoded by Gson into six String fields, each bound to its @SerializedName
 * key, with accessors that only read and replace them and no amount arithmetic.
 */
package com.syretec.doctorgarage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfferSubcat implements Serializable {

    @SerializedName("offer_subcat_id")
    @Expose
    private String offerSubcatId;
    @SerializedName("sub_category")
    @Expose
    private String subCategory;

    /**
     * The Java name subCategoryDiscount differs from its key offer_subcat_discount, so searches by
     * JSON key must go through the annotation, and renaming the field leaves the mapping intact.
     */
    @SerializedName("offer_subcat_discount")
    @Expose
    private String subCategoryDiscount;

    @SerializedName("sub_category_name")
    @Expose
    private String subCategoryName;

    /**
     * offer_subcat_ofamt and offer_subcat_ogamt are kept as text, so a JSON 250 is stored as
     * "250"; nothing here computes or checks one from the other or from the discount.
     */
    @SerializedName("offer_subcat_ofamt")
    @Expose
    private String offerSubcatOfamt;

    @SerializedName("offer_subcat_ogamt")
    @Expose
    private String offerSubcatOgamt;

    public String getOfferSubcatOgamt() {
        return offerSubcatOgamt;
    }

    public void setOfferSubcatOgamt(String offerSubcatOgamt) {
        this.offerSubcatOgamt = offerSubcatOgamt;
    }

    public String getOfferSubcatOfamt() {
        return offerSubcatOfamt;
    }

    public void setOfferSubcatOfamt(String offerSubcatOfamt) {
        this.offerSubcatOfamt = offerSubcatOfamt;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getSubCategoryDiscount() {
        return subCategoryDiscount;
    }

    public void setSubCategoryDiscount(String subCategoryDiscount) {
        this.subCategoryDiscount = subCategoryDiscount;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getOfferSubcatId() {
        return offerSubcatId;
    }

    public void setOfferSubcatId(String offerSubcatId) {
        this.offerSubcatId = offerSubcatId;
    }
}
