/*
 * Declares the Retrofit endpoints the repositories call, in store, product, order, address and
 * payment groups. Each member returns a Call that has not started, and the caller enqueues it. The
 * Gson of the HttpClient factory that built the service turns the reply into the declared type.
 * Most POSTs take a prebuilt RequestBody, so the caller decides the JSON shape, while dataCorreios
 * and fetchOrdersByEmail take models that Gson serialises. Paths have no leading slash, so they
 * resolve under the base URL's path, e.g. v1/order/saveCart.json.
 */
package br.com.ralrilia.ecommerce.service

import br.com.ralrilia.ecommerce.model.Cep
import br.com.ralrilia.ecommerce.model.Customer
import br.com.ralrilia.ecommerce.model.DataFreight
import br.com.ralrilia.ecommerce.model.DataFreightModel
import br.com.ralrilia.ecommerce.model.OrdersHistory
import br.com.ralrilia.ecommerce.model.PostCardModel
import br.com.ralrilia.ecommerce.model.response.ResponseAddressCustomer
import br.com.ralrilia.ecommerce.model.response.ResponseAvailable
import br.com.ralrilia.ecommerce.model.response.ResponseBanner
import br.com.ralrilia.ecommerce.model.response.ResponseCart
import br.com.ralrilia.ecommerce.model.response.ResponseCategory
import br.com.ralrilia.ecommerce.model.response.ResponseCep
import br.com.ralrilia.ecommerce.model.response.ResponseChurch
import br.com.ralrilia.ecommerce.model.response.ResponseCity
import br.com.ralrilia.ecommerce.model.response.ResponseComment
import br.com.ralrilia.ecommerce.model.response.ResponseCommentClient
import br.com.ralrilia.ecommerce.model.response.ResponseComments
import br.com.ralrilia.ecommerce.model.response.ResponseConfirmPix
import br.com.ralrilia.ecommerce.model.response.ResponseCoupons
import br.com.ralrilia.ecommerce.model.response.ResponseCreateOrder
import br.com.ralrilia.ecommerce.model.response.ResponseCreatePayment
import br.com.ralrilia.ecommerce.model.response.ResponseFreight
import br.com.ralrilia.ecommerce.model.response.ResponseGift
import br.com.ralrilia.ecommerce.model.response.ResponseLogin
import br.com.ralrilia.ecommerce.model.response.ResponseMana
import br.com.ralrilia.ecommerce.model.response.ResponsePayment
import br.com.ralrilia.ecommerce.model.response.ResponseProduct
import br.com.ralrilia.ecommerce.model.response.ResponseRelations
import br.com.ralrilia.ecommerce.model.response.ResponseRestrict
import br.com.ralrilia.ecommerce.model.response.ResponseShippingMana
import br.com.ralrilia.ecommerce.model.response.ResponseShippingValue
import br.com.ralrilia.ecommerce.model.response.ResponseSignature
import br.com.ralrilia.ecommerce.model.response.ResponseSunset
import br.com.ralrilia.ecommerce.model.response.ResponseWrapper
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * One interface for every host; each repository builds it on its own base URL, so a path here is
 * relative to the base URL of the repository that calls the member.
 */
interface Service {

    /*************** Loja *****************/
    @get:GET("product/store.json")
    val products: Call<ResponseWrapper>

    @get:GET("product/vitrine.json")
    val vitrine: Call<ResponseWrapper>

    /**
     * The caller sets the whole request JSON in body; the reply shares the ResponseWrapper type
     * with products, vitrine and the favorites calls.
     */
    @POST("product/products.json")
    fun searchProducts(@Body body: RequestBody): Call<ResponseWrapper>

    @POST("product/banners.json")
    fun banners(@Body body: RequestBody): Call<ResponseBanner>

    @POST("product/lastPurchasesProducts.json")
    fun lastPurchasesProducts(@Body body: RequestBody): Call<ResponseProduct>

    /**
     * The coupon list lives under order/ although it sits in the store group, so it resolves
     * against the order path of whichever base URL calls it.
     */
    @POST("order/getCupomListV2.json")
    fun coupons(@Body body: RequestBody): Call<ResponseCoupons>

    @POST("product/setFavorite.json")
    fun setFavorite(@Body body: RequestBody): Call<ResponseWrapper>

    @POST("product/getFavorite.json")
    fun getFavorite(@Body body: RequestBody): Call<ResponseWrapper>

    @POST("product/category.json")
    fun category(@Body body: RequestBody): Call<ResponseCategory>

    /**
     * Replies as ResponseMana, whose results are Product items like the other product lists.
     */
    @POST("product/productsClassificationLoja.json")
    fun mana(@Body body: RequestBody): Call<ResponseMana>

    @GET("search")
    fun search(@Query("query") query: String): Call<ResponseWrapper>

    @GET("search/ia")
    fun searchIA(@Query("query") query: String): Call<ResponseWrapper>

    /*************** Produto *****************/
    @POST("product/warnMe.json")
    fun warnMe(@Body body: RequestBody): Call<ResponseBody>

    @POST("product/signatureDate.json")
    fun signatureDate(@Body body: RequestBody): Call<ResponseSignature>

    /**
     * An Int query is sent as its decimal text, e.g. idProduct 42 gives
     * comments.json?id_produto=42.
     */
    @GET("product/comments.json")
    fun comments(@Query("id_produto") idProduct: Int): Call<ResponseComments>

    /**
     * authorization is sent as the header value exactly as passed; ProductRepository puts the
     * "Bearer " prefix in front of the token.
     */
    @GET("product/commentsClient.json")
    fun commentsClient(
        @Header("Authorization") authorization: String,
        @Query("id_cliente") idClient: Int
    ): Call<ResponseCommentClient>

    /**
     * Needs both the Authorization header and a JSON body built by the caller.
     */
    @POST("product/comment.json")
    fun setComment(
        @Header("Authorization") authorization: String,
        @Body body: RequestBody
    ): Call<ResponseComment>

    @POST("product/relations.json")
    fun relations(@Body body: RequestBody): Call<ResponseRelations>

    @POST("product/bestSellers.json")
    fun bestSellers(@Body body: RequestBody): Call<ResponseProduct>

    /**
     * Form-encoded body (FormHelper.loginCPBDigital): grant_type=password, username, password.
     */
    @POST("auth/token.json")
    fun loginCPBDigital(@Body body: RequestBody): Call<ResponseLogin>

    /*************** Pedido *****************/
    @POST("order/tokenCorreios.json")
    fun tokenCorreios(): Call<PostCardModel>

    /**
     * The DataFreight model is serialised by the converter's Gson rather than passed as a prebuilt
     * body.
     */
    @POST("order/dataCorreios.json")
    fun dataCorreios(
        @Header("Authorization") authorization: String,
        @Body body: DataFreight
    ): Call<DataFreightModel>

    @POST("order/giftsPerValue.json")
    fun verifyGiftsPerValue(@Body body: RequestBody): Call<ResponseGift>

    @GET("order/restrictProducts.json")
    fun restrictProduct(): Call<ResponseRestrict>

    @GET("order/shippingWayMana.json")
    fun shippingWayMana(): Call<ResponseShippingMana>

    @POST("order/shippingValueMana.json")
    fun shippingValueMana(@Body body: RequestBody): Call<ResponseShippingValue>

    /**
     * The reply is kept as a raw ResponseBody; OrderRepository passes it on with its status code,
     * which callers test.
     */
    @POST("order/saveCart.json")
    fun cartRequest(@Body body: RequestBody): Call<ResponseBody>

    /**
     * The cart is fetched by uuid as a query parameter, e.g. getCart.json?uuid=<uuid>.
     */
    @GET("order/getCart.json")
    fun getCartRequest(@Query("uuid") uuid: String): Call<ResponseCart>

    @POST("order/getSunset.json")
    fun sunset(@Body body: RequestBody): Call<ResponseSunset>

    /**
     * OrderRepository.captureFreight and OrderRepository.freight both go through this one
     * endpoint.
     */
    @POST("order/captureFreight.json")
    fun captureFreight(@Body body: RequestBody): Call<ResponseFreight>

    /**
     * Gson serialises the Customer model as the JSON body, and the reply is parsed into
     * OrdersHistory.
     */
    @POST("order/ordersByEmail.json")
    fun fetchOrdersByEmail(@Body email: Customer): Call<OrdersHistory>

    /*************** Endereço *****************/
    @POST("order/addressCustomer.json")
    fun emailCustomer(@Body body: RequestBody): Call<ResponseAddressCustomer>

    @POST("order/cityByUf.json")
    fun cityByUf(@Body body: RequestBody): Call<ResponseCity>

    @POST("order/churches.json")
    fun getDataChurches(@Body body: RequestBody): Call<ResponseChurch>

    @GET("order/cep.json")
    fun cepCustomer(@Query("cep") cep: String): Call<ResponseCep>

    @GET("order/cepBackup.json")
    fun cepCustomerBackup(@Query("cep") cep: String): Call<Cep>

    /*************** Pagamento *****************/
    @GET("order/availablePayments.json")
    fun getAvailablePayments(): Call<ResponseAvailable>

    /**
     * Replies as a raw ResponseBody, while registerStatusPix gets a parsed ResponseConfirmPix.
     */
    @POST("order/registerPix.json")
    fun registerPix(@Body body: RequestBody): Call<ResponseBody>

    @POST("order/registerStatusPix.json")
    fun registerStatusPix(@Body body: RequestBody): Call<ResponseConfirmPix>

    @POST("order/registerStatusCard.json")
    fun registerStatusCard(@Body body: RequestBody): Call<ResponseBody>

    /**
     * ResponseCreateOrder.Details is read by DetailsDeserializer only when the service comes from
     * HttpClient.createOrderService.
     */
    @POST("order/createOrder.json")
    fun createOrder(@Body body: RequestBody): Call<ResponseCreateOrder>

    /**
     * The payment paths carry no .json suffix, unlike the order paths.
     */
    @POST("payments")
    fun createPayment(@Body body: RequestBody): Call<ResponseCreatePayment>

    @POST("payments/{idPayment}")
    fun statusPayment(
        @Path("idPayment") idPayment: String,
        @Body body: RequestBody
    ): Call<ResponsePayment>

    /**
     * Same path as statusPayment, but a GET with no body, and the reply is parsed into
     * ResponsePayment the same way.
     */
    @GET("payments/{idPayment}")
    fun getStatusPayment(@Path("idPayment") idPayment: String): Call<ResponsePayment>
}
