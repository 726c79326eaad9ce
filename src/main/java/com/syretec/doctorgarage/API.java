/*
 * Declares the Retrofit endpoints for the customer side of the app. Each method maps one HTTP call
 * to a server script, with its path relative to the Retrofit base URL, and returns a Call that has
 * not yet run. The Call is typed by one of three response wrappers: LoginCallBack for account,
 * city, garage and offer lists, BookingCallBacks for bookings, banners and promotions, and
 * VehicalCallBack for vehicles. Callers such as AllGarageAccidentalActivity get the implementation
 * through MyApp.getInstance().getMyApi() and enqueue the Call. Several scripts serve more than one
 * method, told apart by the keys each sends or by an operationtype value the caller passes.
 */
package com.syretec.doctorgarage;

import com.syretec.doctorgarage.apiCallBacks.BookingCallBacks;
import com.syretec.doctorgarage.apiCallBacks.LoginCallBack;
import com.syretec.doctorgarage.apiCallBacks.VehicalCallBack;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations, so each method needs one
 * HTTP method annotation and parameter annotations that fit it. A Call can be executed or enqueued
 * only once, so a retry needs clone().
 */
public interface API {


    @FormUrlEncoded
    @POST("customer/login.php")
    Call<LoginCallBack> apiLogin(@Field("mobile") String mobile,
                                 @Field("pass") String password);



    /**
     * Shares its script with apiForgotPass; this variant sends only the mobile number.
     */
    @FormUrlEncoded
    @POST("customer/mobileverify.php")
    Call<LoginCallBack> apiMobileVerify(@Field("mobile") String mobile);


    /**
     * All six values go in the form body with the same encoding as apiLogin, with spon_id first.
     */
    @FormUrlEncoded
    @POST("customer/register.php")
    Call<LoginCallBack> apiSignUp(@Field("spon_id") String spon_id,
                                  @Field("name") String name,
                                  @Field("city") String city,
                                  @Field("email") String email,
                                  @Field("mobile") String mobile,
                                  @Field("pass") String password);



    /**
     * Posts to the same mobileverify.php as apiMobileVerify, and the added "password" field is the
     * only difference between the two requests; the key is "password" here, not "pass" as in login
     * and sign-up.
     */
    @FormUrlEncoded
    @POST("customer/mobileverify.php")
    Call<LoginCallBack> apiForgotPass(@Field("mobile") String mobile,
                                      @Field("password") String password);


    @POST("customer/getbanner.php")
    Call<BookingCallBacks> getBanner();


    /**
     * Although the method is POST, the state name goes in the URL query string, where Retrofit
     * URL-encodes it.
     */
    @POST("customer/get_city.php")
    Call<LoginCallBack> getCity(@Query("state") String stateName);



    @Multipart
    @POST("customer/update_profile.php")
    Call<LoginCallBack> updateProfileImage(@Part("userid") RequestBody id,
                                           @Part MultipartBody.Part file);


    /**
     * Mixes encodings: cusid goes in the form body while lat and long go in the query string, and
     * the Java parameter lang fills the "long" key.
     */
    @FormUrlEncoded
    @POST("customer/getallserviceprovider.php")
    Call<LoginCallBack> getGarageList(@Field("cusid") String id,
                                      @Query("lat") String lat,
                                      @Query("long") String lang);


    /**
     * getPromos and getPromoDetails call the same script and differ only in whether the query key
     * is cus_id or id.
     */
    @POST("customer/get-promotional-offer.php")
    Call<BookingCallBacks> getPromos(@Query("cus_id") String id);

    @POST("customer/get-promotional-offer.php")
    Call<BookingCallBacks> getPromoDetails(@Query("id") String id);



    /**
     * All three values travel as query parameters of a GET.
     */
    @GET("customer/getcustomerserviceproviderbyoffer.php")
    Call<LoginCallBack> getBookingGarageList(@Query("cus_id") String id,@Query("of_id") String of_id,
                                             @Query("vehicle") String vehicle);



    @FormUrlEncoded
    @POST("customer/getcustomeroffer.php")
    Call<LoginCallBack> getOffer(@Field("cusid") String id);



    /**
     * The path has no customer/ prefix, so it resolves beside the base URL rather than under
     * customer/. The form key is "vehicle" even though the parameter is named id.
     */
    @FormUrlEncoded
    @POST("select_customer_vehicle.php")
    Call<VehicalCallBack> getVehicals(@Field("vehicle") String id);

    @GET("vehicle_model.php")
    Call<VehicalCallBack> getVehicalModels();

    @FormUrlEncoded
    @POST("customer/customer_vehicle_history.php")
    Call<VehicalCallBack> getVehicalDetail(@Field("vehicle") String id);


    @POST("getofferbyid.php")
    Call<BookingCallBacks> getOfferById(@Query("offer") String id);


    /**
     * Sends the same lat and long pair as getGarageList, but here all three values are query
     * parameters.
     */
    @POST("customer/offer_detail.php")
    Call<BookingCallBacks> getServiceStation(@Query("offer") String id,
                                             @Query("lat") String lat,
                                             @Query("long") String lang);


    @POST("customer/insert_booking.php")
    Call<BookingCallBacks> addBooking(@Query("cus_id") String id,
                                      @Query("s_id") String s_id,
                                      @Query("vehicle") String vehicle,
                                      @Query("vehicle_status") String vehicle_status,
                                      @Query("date") String date,
                                      @Query("address") String address,
                                      @Query("of_id") String offer,
                                      @Query("type") String type,
                                      @Query("operationtype") String operationtype);


    /**
     * Adds purchase_date, amount and paid to the addBooking keys; the order matches addBooking up
     * to type, and the three purchase keys come before operationtype.
     */
    @POST("customer/insert_booking.php")
    Call<BookingCallBacks> addPromoBooking(@Query("cus_id") String id,
                                      @Query("s_id") String s_id,
                                      @Query("vehicle") String vehicle,
                                      @Query("vehicle_status") String vehicle_status,
                                      @Query("date") String date,
                                      @Query("address") String address,
                                      @Query("of_id") String offer,
                                      @Query("type") String type,
                                      @Query("purchase_date") String purchase_date,
                                      @Query("amount") String amount,
                                      @Query("paid") String paid,
                                      @Query("operationtype") String operationtype);


    /**
     * The vehicle comes before s_id here, unlike addBooking, and book_s_id names the booking.
     */
    @POST("customer/insert_booking.php")
    Call<BookingCallBacks> updateBooking(@Query("cus_id") String id,
                                      @Query("vehicle") String vehicle,
                                      @Query("s_id") String s_id,
                                      @Query("vehicle_status") String vehicle_status,
                                      @Query("date") String date,
                                      @Query("address") String address,
                                      @Query("book_s_id") String book_s_id,
                                      @Query("operationtype") String operationtype);


    /**
     * Sends cus_id, of_id, vehicle_no, amount, salesman and paid to set_customer_offer.php as
     * query keys.
     */
    @POST("customer/set_customer_offer.php")
    Call<BookingCallBacks> getOfferDetail(@Query("cus_id") String id,
                                       @Query("of_id") String of_id,
                                       @Query("vehicle_no") String vehicle_no,
                                       @Query("amount") String amount,
                                       @Query("salesman") String salesman,
                                       @Query("paid") String paid);



    /**
     * The customer key here is "cusid" without an underscore, as in getGarageList and getOffer,
     * while the booking calls use "cus_id".
     */
    @POST("insert_customer_vehicle.php")
    Call<VehicalCallBack> addVehical(@Query("cusid") String id,
                                          @Query("vehicle") String vehicle,
                                          @Query("type") String type,
                                          @Query("modelname") String modelname,
                                          @Query("engineno") String engineno,
                                          @Query("chassisno") String chassisno);




    /**
     * deleteVehical and editVehical share one GET script with operationtype passed first; the edit
     * variant adds type, cus_v_id, modelname, engineno and chassisno.
     */
    @GET("customer/update_vehicle_detail.php")
    Call<VehicalCallBack> deleteVehical(@Query("operationtype") String operationtype,
                                        @Query("vehicle") String id);


    @GET("customer/update_vehicle_detail.php")
    Call<VehicalCallBack> editVehical(@Query("operationtype") String operationtype,
                                      @Query("vehicle") String id,
                                      @Query("type") String type,
                                      @Query("cus_v_id") String cus_v_id,
                                      @Query("modelname") String modelname,
                                      @Query("engineno") String engineno,
                                      @Query("chassisno") String chassisno);




    @FormUrlEncoded
    @POST("customer/update_mobile.php")
    Call<LoginCallBack> apiMobileUpdate(@Field("userid") String id,
                                        @Field("mobile") String mobile);




    @POST("getalloffer.php")
    Call<BookingCallBacks> getAllOffers();



    @POST("customer/getbookingdetails.php")
    Call<BookingCallBacks> getBookingList(@Query("cus_id") String id);

    /**
     * Uses a different script from getBookingList and narrows the result with book_id as well as
     * cus_id.
     */
    @POST("customer/list-booking-detail.php")
    Call<BookingCallBacks> getBookingListApi(@Query("cus_id") String id,
                                             @Query("book_id") String book_id);


    @POST("customer/customer_history.php")
    Call<BookingCallBacks> getHistory(@Query("cus_id") String id);


    /**
     * A root-level script keyed by "customer_id", a third spelling of the customer key.
     */
    @POST("book_offer.php")
    Call<BookingCallBacks> getPickupanddrop(@Query("customer_id") String id);


    /**
     * The mobile number is passed through a parameter named id and sent under "mobile".
     */
    @POST("salesman_details.php")
    Call<BookingCallBacks> getSalseManDetails(@Query("mobile") String id);



    /**
     * Names the purchase by customer, offer and vehicle together.
     */
    @POST("customer/update_amc_purchase.php")
    Call<BookingCallBacks> updateBookingStatus(@Query("cus_id") String id,
                                                @Query("of_id") String of_id,
                                                @Query("vehicle") String vehicle);


    @GET("customer/get-booking-detail-of-promotional-offer.php")
    Call<BookingCallBacks> getBookedPromos(@Query("cus_id") String id);




    @POST("customer/get-garage-of-promotional-offer-by-id.php")
    Call<BookingCallBacks> getPromoGarageList(@Query("promotional_offer_id") String id);



    /**
     * Names the salesman "salesman_id", where getOfferDetail uses "salesman".
     */
    @POST("customer/set-booking-of-promotional-offer.php")
    Call<BookingCallBacks> setPromo(@Query("cus_id") String id,
                                    @Query("promotional_offer_id") String of_id,
                                    @Query("vehicle_no") String vehicle,
                                    @Query("s_id") String s_id,
                                    @Query("amount") String amount,
                                    @Query("date") String date,
                                    @Query("salesman_id") String salesman,
                                    @Query("operationtype") String operationtype);



    /**
     * The parameters start with of_id, not cus_id, so positional arguments must follow this order;
     * forwhom appears only in this call.
     */
    @POST("customer/set_booking.php")
    Call<BookingCallBacks> setBooking(@Query("of_id") String id,
                                    @Query("vehicle_no") String vehicle,
                                    @Query("cus_id") String cus_id,
                                    @Query("s_id") String s_id,
                                    @Query("forwhom") String forwhom,
                                    @Query("date") String date,
                                    @Query("operationtype") String operationtype);


}
