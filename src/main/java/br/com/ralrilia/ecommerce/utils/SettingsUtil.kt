/*
 * Stores app state as JSON strings in one private SharedPreferences file and reads it back with
 * Gson, plus helpers for accents, dates and a server purchase check. init must run first: until
 * then prefs is null, so the ?. chains make writes do nothing and reads return null, getNitPix
 * returns an empty string and clearSharedPreferences throws. Writers serialize with a new Gson
 * each call and save with the asynchronous Editor.apply, except setNitPix, which uses the blocking
 * commit. Readers pass the TypeToken subclasses so generic element types survive, and an absent
 * key read with default "" comes back null.
 */
package br.com.ralrilia.ecommerce.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import br.com.ralrilia.ecommerce.MainApp
import br.com.ralrilia.ecommerce.model.Address
import br.com.ralrilia.ecommerce.model.Card
import br.com.ralrilia.ecommerce.model.Cart2
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.model.Order
import br.com.ralrilia.ecommerce.model.OrdersHistory
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.SearchItem
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.response.ResponseCreateOrder
import br.com.ralrilia.ecommerce.model.response.ResponsePayment
import br.com.ralrilia.ecommerce.model.response.ResponseRestrict
import br.com.ralrilia.ecommerce.model.result.PassportTokenVerificationResponse

import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONObject

object SettingsUtil {

    private var mPref: SharedPreferences? = null
    /**
     * Name of the preferences file every key below lives in; changing it leaves data saved under
     * the old name unreachable.
     */
    private const val DEFAULT_DATA_KEY = "br.com.ralrilia.ecommerce.settings"
    /**
     * Null until init runs; all stored values are read and written through this one instance.
     */
    private var prefs: SharedPreferences? = null
    /**
     * Overwritten on every call of the coupon date helpers.
     */
    private var dateFormat: SimpleDateFormat? = null
    private lateinit var calendar: Calendar
    /**
     * Accent-to-plain character table, built lazily by removeAccents on first use.
     */
    private var MAP_NORM: MutableMap<Char, Char>? = null

    /**
     * Creates the preferences handle once; later calls keep the first instance even if given
     * another Context.
     */
    fun init(context: Context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(
                DEFAULT_DATA_KEY,
                Context.MODE_PRIVATE
            )
        }

    }

    /**
     * Serializes any object to JSON under the fixed key DATA_SETTINGS, replacing the previous
     * value.
     */
    fun setData(data: Any) {
        val result = prefs?.edit()?.apply {
            putString("DATA_SETTINGS", Gson().toJson(data))

        }?.apply()
    }

    /**
     * Appends one SearchItem to the list stored under keyName, read with default "[]" so a first
     * call starts from an empty list; there is no de-duplication, so saving the same term twice
     * stores it twice. Example: with two items stored, a call leaves three.
     */
    fun setHistory(keyName: String, data: String) {
        val result = prefs?.edit()?.apply {
            // The read goes to prefs, not to the editor, so it sees the last saved list rather
            // than changes pending in this editor.
            val items = Gson().fromJson(prefs?.getString(keyName, "[]"), Array<SearchItem>::class.java).toMutableList()
            items.add(SearchItem(data))
            putString(keyName, Gson().toJson(items))
        }?.apply()
    }

    /**
     * Replaces the whole list under keyName, unlike setHistory, which appends.
     */
    fun setHistory2(keyName: String, dataList: List<SearchItem>) {

        val result = prefs?.edit()?.apply {
            putString(keyName, Gson().toJson(dataList))
        }?.apply()
    }

    /**
     * Reads with default "[]", so an absent key gives an empty list, and null only before init.
     */
    fun getHistory(keyName: String): List<SearchItem>? {
        return prefs?.getString(keyName, "[]")
            ?.let {
                Gson().fromJson(
                    it,
                    SearchItemListTypeToken().type
                )
            }
    }

    /**
     * Parse failures (JsonSyntaxException) are logged and give null; an absent key defaults to "",
     * which Gson also turns into null.
     */
    fun getCartAbandoned(keyName: String): Cart2? {
        if(prefs == null){
            Log.e("Cart", "Shared preferences not initialized")
            return null
        }
        return try {
            Gson().fromJson(
                prefs?.getString(keyName, ""),
                Cart2TypeToken().type
            )
        } catch (e: JsonSyntaxException) {
            Log.e("Cart", "Error deserializing cart", e)
            null
        }
    }

    /**
     * A null data is written as the JSON text null, which getCartAbandoned reads back as null; any
     * exception is logged and the earlier value stays.
     */
    fun setCartAbandoned(keyName: String, data: Cart2?) {
        try {
            if(prefs == null){
                Log.e("Cart", "Shared preferences not initialized")
                return
            }

            val result = prefs?.edit()?.apply {
                val cartString = Gson().toJson(data)
                remove(keyName)
                putString(keyName, cartString)
            }?.apply()
        } catch (e: Exception) {
            Log.e("Cart", "Error saving cart", e)
        }
    }

    /**
     * Same save path as setCartAbandoned but for an Order; if serialization throws, the editor is
     * never applied and the previous value stays.
     */
    fun setCart(keyName: String, data: br.com.ralrilia.ecommerce.model.Order?) {
        try {
            if(prefs == null){
                Log.e("Cart", "Shared preferences not initialized")
                return
            }

            val result = prefs?.edit()?.apply {
                val cartString = Gson().toJson(data)
                remove(keyName)
                putString(keyName, cartString)
            }?.apply()
        } catch (e: Exception) {
            Log.e("Cart", "Error saving cart", e)
        }
    }

    /**
     * An absent key returns null without parsing; bad JSON or any other exception is logged and
     * also returns null, so callers cannot tell a missing cart from a corrupt one.
     */
    fun getCart(keyName: String): Order? {
        try {
            if(prefs == null){
                Log.e("Cart", "Shared preferences not initialized")
                return null
            }
            val cartString = prefs?.getString(keyName, null)
            if (cartString != null) {
                return Gson().fromJson(cartString, br.com.ralrilia.ecommerce.model.Order::class.java)
            }
        } catch (e: Exception) {
            Log.e("Cart", "Error getting cart", e)
        }
        return null
    }

    /**
     * Parsed as a JSON array and copied to a List; returns null before init, on an absent key, or
     * after a logged parse error.
     */
    fun getRestrictGifts(keyName: String): List<ResponseRestrict.Result>? {
        try {
            if(prefs == null){
                return null
            }
            val cartString = prefs?.getString(keyName, null)
            if (cartString != null) {
                return Gson().fromJson(cartString, Array<ResponseRestrict.Result>::class.java).toList()
            }
        } catch (e: Exception) {
            Log.e("Cart", "Error getting restricted gifts", e)
        }
        return null
    }

    /**
     * Saves the list as a JSON array under keyName; null data is stored as the text null.
     */
    fun setRestrictGifts(keyName: String, data: List<ResponseRestrict.Result>?) {
        try {
            if(prefs == null){
                Log.e("Cart", "Shared preferences not initialized")
                return
            }
            val result = prefs?.edit()?.apply {
                val cartString = Gson().toJson(data)
                remove(keyName)
                putString(keyName, cartString)
            }?.apply()
        } catch (e: Exception) {
            Log.e("Cart", "Error saving cart", e)
        }
    }


    /**
     * Same pattern as setRestrictGifts, for Product lists.
     */
    fun setGiftsPerValue(keyName: String, data: List<Product>?) {
        try {
            if(prefs == null){
                Log.e("Cart", "Shared preferences not initialized")
                return
            }
            val result = prefs?.edit()?.apply {
                val cartString = Gson().toJson(data)
                remove(keyName)
                putString(keyName, cartString)
            }?.apply()
        } catch (e: Exception) {
            Log.e("Cart", "Error saving cart", e)
        }
    }

    /**
     * Mirror of getRestrictGifts for Product: null on an absent key, before init or after a logged
     * error.
     */
    fun getGiftsPerValue(keyName: String): List<Product>? {
        try {
            if(prefs == null){
                return null
            }
            val cartString = prefs?.getString(keyName, null)
            if (cartString != null) {
                return Gson().fromJson(cartString, Array<Product>::class.java).toList()
            }
        } catch (e: Exception) {
            Log.e("Cart", "Error getting gifts", e)
        }
        return null
    }

    /**
     * Drops only the cart2 entry; other cart keys remain.
     */
    fun cleanCartAbandoned(){
        val result = prefs?.edit()?.apply {
            remove("cart2")
        }?.apply()
    }

    /**
     * Clears these four fixed keys in one edit; any key outside them stays.
     */
    fun cleanAllCartData(){
        val result = prefs?.edit()?.apply {
            remove("cart2")
            remove("cart")
            remove("LIST_RESTRICTS")
            remove("LIST_COMMENT")
        }?.apply()
    }

    /**
     * Removes the search_history key; the list passed in does not change what is stored.
     */
    fun clearSearch(data: List<SearchItem>){
        val result = prefs?.edit()?.apply {
            val saved = Gson().toJson(data)
            remove("search_history")

        }?.apply()
    }

    /**
     * Overwrites the address list under keyName with the given list.
     */
    fun setAddress(keyName: String, dataList: List<Address>) {

        val result = prefs?.edit()?.apply {
            putString(keyName, Gson().toJson(dataList))

        }?.apply()
    }

    /**
     * An absent key reads as "", which Gson returns as null, so callers get null rather than an
     * empty list.
     */
    fun getAddress(keyName: String): List<Address>? {
        return prefs?.getString(keyName, "")
            ?.let {
                Gson().fromJson(
                    it,
                    AddressListTypeToken().type
                )
            }
    }

    /*************** Cartões Salvos*****************/
    fun getCards(keyName: String): List<Card>? {
        // Same null-on-absent behavior as getAddress, typed by CardListTypeToken.
        return prefs?.getString(keyName, "")
            ?.let {
                Gson().fromJson(
                    it,
                    CardListTypeToken().type
                )
            }
    }

    fun setCards(keyName: String, dataList: List<Card>) {

        val result = prefs?.edit()?.apply {
            putString(keyName, Gson().toJson(dataList))

        }?.apply()
    }

    /**
     * Kotlin picks this overload over setData(keyName, Any) whenever the argument is a List; both
     * write the same JSON.
     */
    fun setData(keyName: String, dataList: List<Any>) {

        val result = prefs?.edit()?.apply {
            putString(keyName, Gson().toJson(dataList))

        }?.apply()
    }

    /**
     * Elements come back in Gson's generic forms (maps for objects, Double for numbers), not the
     * classes that were saved; for example a saved [1] reads back as [1.0]. An absent key gives
     * null.
     */
    fun getData(keyName: String): List<Any>? {
        return prefs?.getString(keyName, "")
            ?.let {
                Gson().fromJson(
                    it,
                    DataListTypeToken().type
                )
            }
    }

    /*************** Pedidos *****************/
    fun getOrders(keyName: String): ResponseCreateOrder? {
        // Registers DetailsDeserializer so every ResponseCreateOrder.Details in the JSON is read
        // by that adapter instead of by field reflection; the Gson is rebuilt on every call.
        val detailsBuilder = GsonBuilder().apply {
            registerTypeAdapter(ResponseCreateOrder.Details::class.java, DetailsDeserializer())
        }.create()
        return prefs?.getString(keyName, "")
            ?.let {
                detailsBuilder.fromJson(
                    it,
                    ResponseCreateOrderTypeToken().type
                )
            }
    }

    /**
     * Written with plain reflection-based Gson while getOrders reads with the Details adapter, so
     * the stored shape must be one that adapter accepts.
     */
    fun setOrders(keyName: String, dataList: ResponseCreateOrder) {
       prefs?.edit()?.apply {
           putString(keyName, Gson().toJson(dataList))
       }?.apply()
    }

    /*************** Pagamento Pix *****************/
    fun getPaymentPix(keyName: String): ResponsePayment.Pix? {
        // The whole Pix object is stored as one JSON string; an absent key gives null.
        return prefs?.getString(keyName, "")?.let {
            Gson().fromJson(
                it,
                PixTypeToken().type
            )
        }
    }

    fun setPaymentPix(keyName: String, dataList: ResponsePayment.Pix) {
        prefs?.edit()?.apply {
            putString(keyName, Gson().toJson(dataList))
        }?.apply()
    }

    /*************** Histórico de pedidos *****************/
    fun getOrdersHistory2(keyName: String): List<OrdersHistory.Result>? {
        // An absent key gives null, not an empty list.
        return prefs?.getString(keyName, "")
            ?.let {
                Gson().fromJson(
                    it,
                    OrdersHistoryListTypeToken().type
                )
            }
    }

    fun setOrdersHistory2(keyName: String, dataList: List<OrdersHistory.Result>) {
        val result = prefs?.edit()?.apply {
            putString(keyName, Gson().toJson(dataList))

        }?.apply()
    }

    /*************** Cupons *****************/
    fun getCoupons(keyName: String): List<Cupom>? {
        // An absent key gives null, not an empty list.
        return prefs?.getString(keyName, "")
            ?.let {
                Gson().fromJson(
                    it,
                    CouponListTypeToken().type
                )
            }
    }

    fun setCoupons(keyName: String, dataList: List<Cupom>) {
        val result = prefs?.edit()?.apply {
            putString(keyName, Gson().toJson(dataList))

        }?.apply()
    }

    /**
     * Named userValue on the JVM because the default getter name getUser would clash with the
     * getUser function below; each read parses the stored JSON again.
     */
    @get:JvmName("userValue") val user get() = getUser()

    /**
     * Always reads the fixed key USER, so it sees what setUser wrote only when that call used
     * keyName USER.
     */
    fun getUser(): PassportTokenVerificationResponse? {
        return prefs?.getString("USER", "")?.let {
            Gson().fromJson(
                it,
                UserTypeToken().type
            )
        }
    }

    fun setUser(keyName: String, data: Any) {
        prefs?.edit()?.apply {
            putString(keyName, Gson().toJson(data))
        }?.apply()
    }

    /**
     * The data argument does not affect what is removed; the inner apply() resolves to the
     * editor's own apply, so the removal is saved asynchronously.
     */
    fun clearUser(data: Any) {
        prefs?.edit()?.apply {
            remove("USER")
            apply()
        }
    }

    /**
     * Kotlin chooses this overload for non-List arguments; it writes the same JSON form as the
     * list overload.
     */
    fun setData(keyName: String, data: Any) {
        prefs?.edit()?.apply {
            putString(keyName, Gson().toJson(data))
        }?.apply()
    }

    /**
     * Stores the value as a JSON string literal, so abc is saved with surrounding quotes and null
     * as the text null; commit writes to disk before returning, unlike the apply-based writers.
     */
    fun setNitPix(keyName: String, data: String?) {
        prefs?.edit()?.apply {
            putString(keyName, Gson().toJson(data))
        }?.commit()
    }

    /**
     * Reads only the fixed key NIT, so it pairs with setNitPix only when that was given NIT;
     * returns an empty string before init.
     */
    fun getNitPix(): String {
        if (prefs != null) {
            // An absent or "null" value deserializes to null
            return Gson().fromJson<String>(
                prefs?.getString("NIT", ""),
                StringTypeToken().type
            ) ?: ""
        }
        return ""
    }

    /**
     * Wipes every key in the file, including user and cart data; requires init, since prefs!!
     * throws NullPointerException otherwise.
     */
    fun clearSharedPreferences() {
        val editor = prefs!!.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * Metodo remove os acentos da string passada como parametro.
     *
     * @param value String que ira receber a formatacao.
     * @return retorna a string ja formatada
     */
    fun removeAccents(value: String?): String? {
        // Builds the table on the first call, or again if it is ever empty; each entry maps one
        // char to one char, so the output length equals the input length.
        if (MAP_NORM == null || MAP_NORM!!.isEmpty()) {
            MAP_NORM = HashMap()
            MAP_NORM?.put('À', 'A')
            MAP_NORM?.put('Á', 'A')
            MAP_NORM?.put('Â', 'A')
            MAP_NORM?.put('Ã', 'A')
            MAP_NORM?.put('Ä', 'A')
            MAP_NORM?.put('È', 'E')
            MAP_NORM?.put('É', 'E')
            MAP_NORM?.put('Ê', 'E')
            MAP_NORM?.put('Ë', 'E')
            MAP_NORM?.put('Í', 'I')
            MAP_NORM?.put('Ì', 'I')
            MAP_NORM?.put('Î', 'I')
            MAP_NORM?.put('Ï', 'I')
            MAP_NORM?.put('Ù', 'U')
            MAP_NORM?.put('Ú', 'U')
            MAP_NORM?.put('Û', 'U')
            MAP_NORM?.put('Ü', 'U')
            MAP_NORM?.put('Ò', 'O')
            MAP_NORM?.put('Ó', 'O')
            MAP_NORM?.put('Ô', 'O')
            MAP_NORM?.put('Õ', 'O')
            MAP_NORM?.put('Ö', 'O')
            MAP_NORM?.put('Ñ', 'N')
            MAP_NORM?.put('Ç', 'C')
            MAP_NORM?.put('ª', 'A')
            MAP_NORM?.put('º', 'O')
            MAP_NORM?.put('§', 'S')
            MAP_NORM?.put('³', '3')
            MAP_NORM?.put('²', '2')
            MAP_NORM?.put('¹', '1')
            MAP_NORM?.put('à', 'a')
            MAP_NORM?.put('á', 'a')
            MAP_NORM?.put('â', 'a')
            MAP_NORM?.put('ã', 'a')
            MAP_NORM?.put('ä', 'a')
            MAP_NORM?.put('è', 'e')
            MAP_NORM?.put('é', 'e')
            MAP_NORM?.put('ê', 'e')
            MAP_NORM?.put('ë', 'e')
            MAP_NORM?.put('í', 'i')
            MAP_NORM?.put('ì', 'i')
            MAP_NORM?.put('î', 'i')
            MAP_NORM?.put('ï', 'i')
            MAP_NORM?.put('ù', 'u')
            MAP_NORM?.put('ú', 'u')
            MAP_NORM?.put('û', 'u')
            MAP_NORM?.put('ü', 'u')
            MAP_NORM?.put('ò', 'o')
            MAP_NORM?.put('ó', 'o')
            MAP_NORM?.put('ô', 'o')
            MAP_NORM?.put('õ', 'o')
            MAP_NORM?.put('ö', 'o')
            MAP_NORM?.put('ñ', 'n')
            MAP_NORM?.put('ç', 'c')
        }
        // A null input returns an empty string; no path returns null.
        if (value == null) {
            return ""
        }
        val sb = StringBuilder(value)
        val length = value.length
        // Characters missing from the table pass through unchanged. Example: "Ação 2º" becomes
        // "Acao 2O".
        for (i in 0 until length) {
            val c = MAP_NORM!![sb[i]]
            if (c != null) {
                sb.setCharAt(i, c)
            }
        }
        return sb.toString()
    }

    /**
     * Sets the coupon's data_inicial to the current day as dd/MM/yyyy and returns it, replacing
     * the shared calendar and dateFormat fields.
     */
    private fun dateStringStart(it: Cupom): String {
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        it.data_inicial = dateFormat?.format(calendar.time) ?: ""
        return  it.data_inicial
    }

    /**
     * Empty text returns null; otherwise parses the leading yyyy-MM-dd part with the default
     * locale and a lenient SimpleDateFormat, so trailing characters are ignored and out-of-range
     * fields roll over, while text that does not start with that pattern throws ParseException.
     */
    @Throws(ParseException::class)
    fun stringToTime(pDate: String): Date? {
        return when (pDate) {
            "" -> {
                null
            }
            else -> {
                SimpleDateFormat("yyyy-MM-dd").parse(pDate)
            }
        }
    }

    /**
     * Like dateStringStart but fills data_final.
     */
    private fun dateStringEnd(it: Cupom): String {
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("dd/MM/yyyy ", Locale.US)
        it.data_final = dateFormat?.format(calendar.time) ?: ""
        return  it.data_final
    }

    /**
     * Asks the server whether purchases are allowed for the given GMT offset and reports through
     * completion from Volley's response or error callback. Only an explicit canPurchase false
     * yields false; a null response, an empty results object or any network error yields true.
     * Example: results {canPurchase: false} gives false, results {} gives true.
     */
    fun sunset(gmtOffset: Int, completion: (Boolean) -> Unit) {
        var path = "https://api-beta.store.example/v1/order/getSunset.json"

        // The POST body is a JSON object with the single field gmtOffset.
        val jsonObject = JSONObject().apply {
            put("gmtOffset", gmtOffset)
        }

        val objectRequest =
            JsonObjectRequest(Request.Method.POST, path, jsonObject, { response ->

                if (response == null) {
                    completion(true)
                } else {

                    val jsonObj = response.getJSONObject("results")
                    val items = jsonObj.length()
                    if (items > 0) {
                        val canPurchase = jsonObj.getBoolean("canPurchase")
                        if (canPurchase) {
                            // Cart.canPurchase is written only when the answer is true; a false
                            // answer leaves its previous value.
                            Cart.canPurchase = canPurchase
                            completion(true)
                        } else {
                            completion(false)
                        }
                    } else {
                        completion(true)
                    }
                }

            }, { error -> completion(true) })
        // Tags the request so Volley's queue can cancel it with cancelAll using this tag.
        objectRequest.tag = "PORDOSOL"
        // Needs MainApp.instance to be set, since !! throws NullPointerException otherwise; the
        // request runs asynchronously, so completion fires later.
        MainApp.instance!!.addToRequestQueue(objectRequest)
    }
}
