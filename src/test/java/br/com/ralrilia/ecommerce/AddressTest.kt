/*
 * Drives the checkout address flow through real activities under Robolectric: each screen test
 * puts a product in the cart, opens the address list, fills the personal-data step and then the
 * place step, and checks what reaches the cart footer and Cart.order. The helpers chain those
 * screens, and each returns the activity that Host.next reports as started by the previous one, so
 * they must be called in that order. The last three tests leave the screens and check the CPF
 * rule, the input masks and the SupportViewModel validation on their own.
 */
package br.com.ralrilia.ecommerce

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.extension.isValidCPF2
import br.com.ralrilia.ecommerce.helpers.MaskHelper
import br.com.ralrilia.ecommerce.model.Address
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.repository.SupportRepository
import br.com.ralrilia.ecommerce.ui.activity.address.AddressActivity
import br.com.ralrilia.ecommerce.ui.activity.address.AddressChurch
import br.com.ralrilia.ecommerce.ui.activity.address.AddressDetail2
import br.com.ralrilia.ecommerce.ui.activity.address.AddressSaveActivity
import br.com.ralrilia.ecommerce.ui.activity.address.AddressUser
import br.com.ralrilia.ecommerce.ui.activity.login.LoginActivity
import br.com.ralrilia.ecommerce.ui.activity.main.MainActivity
import br.com.ralrilia.ecommerce.ui.activity.mana.OrderActivity
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.viewmodel.SupportViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AddressTest {

    /**
     * Runs before each test so that data stored by one test is not seen by the next.
     */
    @Before
    fun freshStart() = Host.forgetStoredData()

    /** Personal data, then the postal code fills the street; the cart shows the saved address. */
    @Test
    fun deliveryAddressFromPersonalDataAndPostalCode() {
        val main = Host.launch<MainActivity>()
        val detail = personalData(addressUser(main), "Ana Souza", "ana.j15@example.com")
        // The CEP is typed whole, and the postal-code lookup fills the street later, so the next
        // line polls instead of reading once.
        detail.type(R.id.edtAddressCep, "01310-100")
        assertTrue(Host.idleUntil { detail.text(R.id.edtAddressStreet) == "Av. Paulista" })
        // A street filled by the main service comes back locked, unlike the backup case in the
        // next test.
        assertFalse(detail.findViewById<View>(R.id.edtAddressStreet).isEnabled)
        detail.type(R.id.edtAddressNumero, "1500")
        Host.tap(detail.findViewById(R.id.saveBtn))

        val footer = openCart(main)
        assertEquals("Av. Paulista", footer.findViewById<TextView>(R.id.txt_address_name).text)
        assertEquals(View.VISIBLE, footer.findViewById<View>(R.id.button_continue_shopping).visibility)
        // personalData typed the bare eleven digits, so the dotted form stored here shows that the
        // CPF mask was applied while typing.
        assertEquals("529.982.247-25", Cart.order!!.address!!.cpf)
    }

    /** Backup lookup: a postal code the main service lacks is filled by the backup and stays editable. */
    @Test
    fun postalCodeMissingFromTheMainServiceComesFromTheBackup() {
        val main = Host.launch<MainActivity>()
        val detail = personalData(addressUser(main), "Bruno Lima", "bruno.j15@example.com")
        detail.type(R.id.edtAddressCep, "70040-010")         // as typed key by key: one lookup
        // Polls until the backup lookup has written a street; the city checked next comes from the
        // same answer.
        assertTrue(Host.idleUntil { detail.text(R.id.edtAddressStreet).isNotEmpty() })
        assertEquals("Brasília", detail.text(R.id.edtAddressCity))
        val street = detail.findViewById<EditText>(R.id.edtAddressStreet)
        // A backup answer leaves the street editable.
        assertTrue(street.isEnabled)
        for (id in listOf(R.id.addressLayout, R.id.neighborhoodLayout, R.id.cityLayout, R.id.ufLayout))
            assertNull(detail.findViewById<TextInputLayout>(id).hint)                // the field's own hint only
        // After an edit, a second of idling must not let any later lookup result overwrite the
        // typed text.
        street.setText("Quadra 2")
        Host.idleUntil(1000)
        assertEquals("Quadra 2", street.text.toString())
    }

    /** Saved addresses: the logged-in customer's own e-mail offers the server's addresses. */
    @Test
    fun savedAddressesForTheLoggedInEmailFillTheForm() {
        val main = Host.launch<MainActivity>()
        val user = addressUser(main)
        // With nobody logged in, the dialog raised by the e-mail offers login first.
        user.type(R.id.edtAddressEmail, "maria@example.com")
        Host.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        answer(DialogInterface.BUTTON_POSITIVE)              // "Logar"
        val login = Host.next<LoginActivity>(user)
        login.type(R.id.username, "maria@example.com")
        login.type(R.id.password_input_editText, "senha123")
        Host.tap(login.findViewById(R.id.signin_button))
        // Signing in ends with LoginActivity finishing itself; the test polls for that before it
        // goes back to the address form.
        assertTrue(Host.idleUntil { login.isFinishing })

        // The same e-mail typed again, now while logged in, raises a second dialog whose positive
        // button opens the saved addresses.
        user.type(R.id.edtAddressEmail, "maria@example.com")
        Host.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        answer(DialogInterface.BUTTON_POSITIVE)              // "Visualizar"
        val saved = Host.next<AddressSaveActivity>(user)
        val rv = saved.findViewById<RecyclerView>(R.id.recycler_address_save)
        // The list fills asynchronously, so the test waits for at least one row before it taps the
        // first.
        Host.idleUntil { (rv.adapter?.itemCount ?: 0) > 0 }
        Host.tap(row(rv, 0))
        assertTrue(saved.isFinishing)
        val result = shadowOf(saved)
        // The result set by the finished screen is passed to AddressUser by hand, as the reply to
        // the intent it started for result, and that reply is what fills the form below.
        shadowOf(user).receiveResult(shadowOf(user).nextStartedActivityForResult.intent, result.resultCode, result.resultIntent)
        assertEquals("Maria Silva", user.text(R.id.edtAddressFullname))
        assertEquals("529.982.247-25", user.text(R.id.edtAddressCPF))
    }

    /** A Maná order's address takes the church chosen by state, city, church, district and shepherd. */
    @Test
    fun churchAddressForAManaOrder() {
        val main = Host.launch<MainActivity>()
        val order = manaCart(main, "Folhetos Maná (500 un.)")
        Host.tap(footer(order).findViewById(R.id.button_select_address))
        val list = Host.next<AddressActivity>(order)
        Host.tap(list.findViewById(R.id.btn_address_details))
        // The type parameter of Host.next is inferred as AddressUser from personalData's
        // parameter.
        val detail = personalData(Host.next(list), "Carla Dias", "carla.j16@example.com")
        detail.type(R.id.edtAddressCep, "01310-100")
        Host.idleUntil { detail.text(R.id.edtAddressStreet).isNotEmpty() }
        detail.type(R.id.edtAddressNumero, "10")
        // A Maná order also needs the care-of field before it can be saved.
        detail.type(R.id.edtAddressCareSafe, "Pastor do distrito")
        // For a Maná cart, saving the place step opens AddressChurch instead of going back to the
        // cart.
        Host.tap(detail.findViewById(R.id.saveBtn))
        val church = Host.next<AddressChurch>(detail)
        // The five spinners are set in this order, from state down to shepherd, before saving.
        church.choose(R.id.edtAddressUf, "SP")
        church.choose(R.id.edtAddressCity, "São Paulo")
        church.choose(R.id.edtChurchName, "IASD Liberdade")
        church.choose(R.id.edtDistrict, "Distrito Liberdade")
        church.choose(R.id.edtShepherd, "Pr. Daniel Costa")
        Host.tap(church.findViewById(R.id.saveBtn))

        val footer = footer(order)
        // Once a church is saved, the footer hides the church button and offers to continue.
        assertEquals(View.GONE, footer.findViewById<View>(R.id.button_select_church).visibility)
        assertEquals(View.VISIBLE, footer.findViewById<View>(R.id.button_continue_shopping).visibility)
        val chosen = Cart.order!!.address!!.church!!
        // The saved church keeps the server's results: the church by its id and the shepherd by
        // its descricao.
        assertEquals("2", chosen.churchName!!.results!![0].id)
        assertEquals("Pr. Daniel Costa", chosen.shepherd!!.results!![0].descricao)
        assertEquals("Carrinho", order.supportActionBar!!.title)
        // The toolbar's home button closes the cart.
        shadowOf(order).clickMenuItem(android.R.id.home)
        assertTrue(order.isFinishing)
    }

    /** The CPF rule: both check digits, on the masked or the bare number. */
    @Test
    fun cpfCheckDigits() {
        // Both the masked and the bare form are accepted, so the check does not depend on the
        // separators.
        assertTrue("529.982.247-25".isValidCPF2())
        assertTrue("52998224725".isValidCPF2())
        // Changing only the last check digit must make the check fail.
        assertFalse("529.982.247-24".isValidCPF2())
        // A number one digit short must fail.
        assertFalse("529.982.247-5".isValidCPF2())
    }

    /** Masks as typed key by key: separators come in, extra digits and letters stay out, backspace goes through them. */
    @Test
    fun masksFollowTheTyping() {
        val app = RuntimeEnvironment.getApplication()
        // Appends one character at a time so that the mask's TextWatcher runs after every key, as
        // it would with a keyboard.
        fun typed(mask: String, keys: String) = EditText(app).apply {
            addTextChangedListener(MaskHelper.mask(mask, this))
            keys.forEach { append(it.toString()) }
        }
        // Fourteen digits go into an eleven-digit mask, and the three extra digits are dropped.
        assertEquals("529.982.247-25", typed("###.###.###-##", "52998224725999").text.toString())
        // The letter x is rejected, and the digits on both sides of it still fill the mask.
        assertEquals("(11)91234-5678", typed("(##)#####-####", "1191234x5678").text.toString())
        val cep = typed("#####-###", "013101")
        assertEquals("01310-1", cep.text.toString())
        // Deleting the last digit of 01310-1 also drops the dash left at the end, which gives
        // 01310; the next backspace removes a digit.
        cep.text.delete(cep.length() - 1, cep.length())
        assertEquals("01310", cep.text.toString())
        cep.text.delete(cep.length() - 1, cep.length())
        assertEquals("0131", cep.text.toString())
    }

    /** What the two address steps accept: a full name, a valid CPF and e-mail; a whole CEP and UF; "aos cuidados" for Maná. */
    @Test
    fun addressValidationRules() {
        val check = SupportViewModel(RuntimeEnvironment.getApplication(), SupportRepository())
        // Runs one validation, gives the LiveData 50 ms to publish, and returns the names of the
        // fields that failed.
        fun errors(validate: () -> Unit): Set<String> {
            validate(); Host.idleUntil(50)
            return check.validationResult.value!!.errors.keys
        }
        val person = Address("Ana Souza", "529.982.247-25", "ana@example.com", "(11)91234-5678")
        assertEquals(emptySet<String>(), errors { check.validateAddressUser(person) })
        // A one-word name, a wrong check digit and an e-mail with no dot after the @ each fail
        // under their own key.
        assertEquals(setOf("name", "cpf", "email"),
            errors { check.validateAddressUser(person.copy(name = "Ana", cpf = "529.982.247-24", email = "ana@example")) })

        val place = person.copy(cep = "01310-100", street = "Av. Paulista", number = "1500", bairro = "Bela Vista", city = "São Paulo", UF = "SP")
        assertEquals(emptySet<String>(), errors { check.validateAddressData(place) })
        // A seven-digit CEP and a state written out in full both fail, while the other fields
        // still pass.
        assertEquals(setOf("cep", "UF"), errors { check.validateAddressData(place.copy(cep = "01310-10", UF = "São Paulo")) })
        // Putting a product in the cart and marking the order MANA makes validateAddressData
        // require destiny, which place lacks.
        Cart.addProductToCart(Product(id = 203, price = 60.0))
        Cart.order!!.orderType.type = CartType.MANA
        assertEquals(setOf("destiny"), errors { check.validateAddressData(place) })
        assertEquals(emptySet<String>(), errors { check.validateAddressData(place.copy(destiny = "Pr. Daniel Costa")) })
    }

    /**
     * Taps a button of the newest AlertDialog; the dialog must be a platform AlertDialog, or the
     * cast fails.
     */
    private fun answer(button: Int) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        Host.tap(dialog.getButton(button))
    }

    /**
     * Takes a cart holding one book to the address list and then to the personal-data step; on the
     * way, the list must have been laid out with a nonzero height.
     */
    private fun addressUser(main: MainActivity): AddressUser {
        val footer = cartWith(main, "Caminho a Cristo")
        Host.tap(footer.findViewById(R.id.button_select_address))
        val list = Host.next<AddressActivity>(main)
        assertTrue(list.findViewById<View>(R.id.recycler_address).height > 0)      // the saved addresses show below the toolbar
        Host.tap(list.findViewById(R.id.btn_address_details))
        return Host.next(list)
    }

    /**
     * Fills the personal-data step with the given name and e-mail and a fixed valid CPF and phone
     * typed as bare digits, then moves on to the place step.
     */
    private fun personalData(user: AddressUser, name: String, email: String): AddressDetail2 {
        user.type(R.id.edtAddressFullname, name)
        user.type(R.id.edtAddressCPF, "52998224725")
        user.type(R.id.edtAddressEmail, email)
        user.type(R.id.edtAddressPhone, "11912345678")
        Host.tap(user.findViewById(R.id.nextBtn))
        return Host.next(user)
    }

    /** "Projeto Maná" in the storefront's category strip, a quantity on [title], then the Maná cart. */
    private fun manaCart(main: MainActivity, title: String): OrderActivity {
        val mana = openMana(main)
        // Finds the row for title in the Maná list and raises its quantity by one.
        val item = row(mana.findViewById(R.id.recycler_view_mana), title)
        Host.tap(item.findViewById(R.id.button_plus_product))
        // The cart icon starts the order screen, which Host.next returns.
        Host.tap(mana.findViewById(R.id.cart_icon))
        return Host.next(mana)
    }
}
