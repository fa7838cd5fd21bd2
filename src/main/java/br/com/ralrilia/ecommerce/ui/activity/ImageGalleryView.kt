/*
 * Shows one product's image in an auto-cycling slider, with a back arrow in the toolbar. onCreate
 * reads a serialized Product from the "ImageView" extra. When extras exist, it wraps the product's
 * image in a one-item Banner list and hands the list to ProductSliderAdapter through its
 * class-level setter, then creates and attaches the adapter.
 */
package br.com.ralrilia.ecommerce.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityGalleryImageViewBinding
import br.com.ralrilia.ecommerce.model.Banner
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.ui.adapters.ProductSliderAdapter
import androidx.appcompat.app.AppCompatActivity
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import io.github.muddz.styleabletoast.StyleableToast

class ImageGalleryView : AppCompatActivity() {

    private lateinit var binding: ActivityGalleryImageViewBinding
    private lateinit var mAdapterBanner: ProductSliderAdapter
    private var product : Product? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryImageViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without extras, a toast is shown and finish() is called, but onCreate still runs the
        // toolbar setup below. If extras exist but lack the key, the cast yields null and the
        // banner gets a null image.
        if(intent != null && intent.extras != null){
            product = intent?.extras?.getSerializable("ImageView") as Product?
            recyclerViewSlider()
        }else{
            StyleableToast.makeText(this, "Erro no carregamento do produto!", Toast.LENGTH_SHORT, R.style.cartToast).show()
            finish()
        }

        setSupportActionBar(binding.toolbarMain3)
        supportActionBar?.title = ""
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_black)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    private fun recyclerViewSlider() {
        val bDetalhesProd = Banner(banner = product?.image)
        val bannerList = mutableListOf<Banner>(bDetalhesProd)

        // The list is handed over on the class before the adapter instance is created and
        // attached; keep that order.
        ProductSliderAdapter.setBannerList(bannerList)
        mAdapterBanner = ProductSliderAdapter(this)

        binding.productThumbnailSlider.sliderAdapter = mAdapterBanner
        binding.productThumbnailSlider.setIndicatorAnimation(IndicatorAnimationType.WORM)
        binding.productThumbnailSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
        binding.productThumbnailSlider.autoCycleDirection = 2
        binding.productThumbnailSlider.startAutoCycle()
        binding.productThumbnailSlider.scrollTimeInSec
        mAdapterBanner.notifyDataSetChanged()
    }

    /**
     * The home arrow goes back through the dispatcher and then finishes; returning true for every
     * item marks all selections as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            finish()
        }
        return true
    }
}
