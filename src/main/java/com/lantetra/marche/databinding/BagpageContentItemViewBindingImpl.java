/*
 * Binds one CartProduct onto a bag line item: the image, text fields with their colors, the
 * quantity, the quantity stepper and the delete button. Taps on four of these views are routed
 * through a Router. The setters store a value, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits, reads the product with null-safe defaults and writes
 * the views, attaching listeners and the strike-through only on a full invalidation. Each tap
 * reaches onItemClicked with a source id that selects which link of the current product is routed,
 * reading the router and product at tap time.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.bag.CartProduct;
import com.lantetra.marche.core.network.models.bag.QuantityChangeLink;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;

public class BagpageContentItemViewBindingImpl extends BagpageContentItemViewBinding implements ClickCallbackListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two divider views have no binding expression, so they are found by resource id and
        // placed into slots 11 and 12 of the mapped array.
        android.util.SparseIntArray localviewsWithIds = new android.util.SparseIntArray();
        localviewsWithIds.put(R.id.v_divider_left, 11);
        localviewsWithIds.put(R.id.v_divider_right, 12);
        sViewsWithIds = localviewsWithIds;
    }
    /**
     * Bit 0x1 is the router, 0x2 the product and 0x4 a full invalidation. The initial -1 keeps
     * every bit set until the first bind.
     */
    private long dirtyFlags = -1L;

    public BagpageContentItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots: 0 to 10 from the binding tags of bound views, and 11 and 12
        // from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, sViewsWithIds));
    }

    private BagpageContentItemViewBindingImpl(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        // The layout leaves binding tags on these views. mapBindings has already read them, so
        // they are reset to null.
        this.minusButton.setTag(null);
        this.plusButton.setTag(null);
        this.root.setTag(null);
        this.cardView.setTag(null);
        this.deleteButton.setTag(null);
        this.productImage.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.sellerText.setTag(null);
        this.discountText.setTag(null);
        setRootTag(root);
        // listeners
        minusListener = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 3);
        removeListener = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 4);
        productClickListener = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        plusListener = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 2);
        // Sets the full-invalidation bit, so the first bind writes the views and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included layouts, pending state is just this binding's own flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any pending router or product bits. That does no harm,
                // because 0x4 is inside the 0x6 mask that reapplies every view value.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setCartProduct(@Nullable com.lantetra.marche.core.network.models.bag.CartProduct cartProduct) {
        this.mCartProduct = cartProduct;
        synchronized(this) {
            // 0x2 is inside the 0x6 mask, so a new product rewrites every view but does not
            // reattach the listeners.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setRouter(@Nullable com.lantetra.marche.core.router.Router router) {
        this.mRouter = router;
        synchronized(this) {
            // 0x1 is in no mask checked by executeBindings. The router is read only when a view is
            // tapped.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read once at tap time. A tap therefore uses the current values, even if
        // no rebind has run since they changed.
        Router router = this.mRouter;
        CartProduct cartProduct = this.mCartProduct;
        switch(sourceId) {
            case 1: {
                // router != null
                boolean routerJavaLangObjectNull = false;
                // cartProduct != null
                boolean cartProductJavaLangObjectNull = false;



                routerJavaLangObjectNull = (router) != (null);
                cartProductJavaLangObjectNull = (cartProduct) != (null);
                // In every case, a tap is ignored until both the router and the product are set.
                if ((routerJavaLangObjectNull) && (cartProductJavaLangObjectNull)) {



                    router.route(cartProduct.getLink());
                }
                break;
            }
            case 2: {
                // router != null
                boolean routerJavaLangObjectNull = false;
                // cartProduct != null
                boolean cartProductJavaLangObjectNull = false;



                routerJavaLangObjectNull = (router) != (null);
                cartProductJavaLangObjectNull = (cartProduct) != (null);
                if ((routerJavaLangObjectNull) && (cartProductJavaLangObjectNull)) {


                    // cartProduct.quantityChange
                    com.lantetra.marche.core.network.models.bag.QuantityChangeLink cartProductQuantityChange = cartProduct.getQuantityChange();
                    // cartProduct.quantityChange != null
                    boolean cartProductQuantityChangeJavaLangObjectNull = false;



                    cartProductQuantityChangeJavaLangObjectNull = (cartProductQuantityChange) != (null);
                    if (cartProductQuantityChangeJavaLangObjectNull) {




                        // cartProduct.quantityChange.sub
                        com.lantetra.marche.shared.ui.Iconable cartProductQuantityChangeSub = cartProductQuantityChange.getSub();
                        // cartProduct.quantityChange.sub != null
                        boolean cartProductQuantityChangeSubJavaLangObjectNull = false;



                        cartProductQuantityChangeSubJavaLangObjectNull = (cartProductQuantityChangeSub) != (null);
                        if (cartProductQuantityChangeSubJavaLangObjectNull) {


                            // This case is reached from minusButton, which is given the listener
                            // with id 2.
                            router.route(cartProductQuantityChangeSub.getLink());
                        }
                    }
                }
                break;
            }
            case 3: {
                // router != null
                boolean routerJavaLangObjectNull = false;
                // cartProduct != null
                boolean cartProductJavaLangObjectNull = false;



                routerJavaLangObjectNull = (router) != (null);
                cartProductJavaLangObjectNull = (cartProduct) != (null);
                if ((routerJavaLangObjectNull) && (cartProductJavaLangObjectNull)) {


                    // cartProduct.quantityChange
                    com.lantetra.marche.core.network.models.bag.QuantityChangeLink cartProductQuantityChange = cartProduct.getQuantityChange();
                    // cartProduct.quantityChange != null
                    boolean cartProductQuantityChangeJavaLangObjectNull = false;



                    cartProductQuantityChangeJavaLangObjectNull = (cartProductQuantityChange) != (null);
                    if (cartProductQuantityChangeJavaLangObjectNull) {




                        // cartProduct.quantityChange.add
                        com.lantetra.marche.shared.ui.Iconable cartProductQuantityChangeAdd = cartProductQuantityChange.getAdd();
                        // cartProduct.quantityChange.add != null
                        boolean cartProductQuantityChangeAddJavaLangObjectNull = false;



                        cartProductQuantityChangeAddJavaLangObjectNull = (cartProductQuantityChangeAdd) != (null);
                        if (cartProductQuantityChangeAddJavaLangObjectNull) {


                            // This case is reached from plusButton, which is given the listener
                            // with id 3.
                            router.route(cartProductQuantityChangeAdd.getLink());
                        }
                    }
                }
                break;
            }
            case 4: {
                // router != null
                boolean routerJavaLangObjectNull = false;
                // cartProduct != null
                boolean cartProductJavaLangObjectNull = false;



                routerJavaLangObjectNull = (router) != (null);
                cartProductJavaLangObjectNull = (cartProduct) != (null);
                if ((routerJavaLangObjectNull) && (cartProductJavaLangObjectNull)) {


                    // cartProduct.delete
                    com.lantetra.marche.shared.ui.Iconable cartProductDelete = cartProduct.getDelete();
                    // cartProduct.delete != null
                    boolean cartProductDeleteJavaLangObjectNull = false;



                    cartProductDeleteJavaLangObjectNull = (cartProductDelete) != (null);
                    if (cartProductDeleteJavaLangObjectNull) {


                        // This case is reached from deleteButton. A product without a delete entry
                        // loads a null icon and ignores the tap.
                        router.route(cartProductDelete.getLink());
                    }
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and zeroed under the lock. A setter that runs during the bind
            // therefore schedules a new pass instead of being cleared unseen.
            this.dirtyFlags = 0;
        }
        CartProduct cartProduct = this.mCartProduct;
        // The defaults are 0 for colors and visibility, null for text and icons, and false for the
        // stepper links. They apply whenever the product, or a nested part of it, is missing.
        int cartProductPriceColorValue = 0;
        java.lang.String cartProductPriceText = null;
        int cartProductMrpColorValue = 0;
        java.lang.String cartProductMrpText = null;
        int cartProductErrorMessageColorValue = 0;
        java.lang.String cartProductErrorMessageText = null;
        java.lang.String cartProductDeleteIcon = null;
        java.lang.String cartProductTitle = null;
        java.lang.String cartProductQuantityString = null;
        int cartProductQuantityChangeVisibility = 0;
        java.lang.String cartProductImage = null;
        java.lang.String cartProductQuantityChangeAddIcon = null;
        boolean cartProductQuantityChangeAddHasLink = false;
        java.lang.String cartProductQuantityChangeSubIcon = null;
        boolean cartProductQuantityChangeSubHasLink = false;

        // Nonzero when the product changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
                Text cartProductPrice = null;
                Text cartProductMrp = null;
                Iconable cartProductDelete = null;
                int cartProductQuantity = 0;
                QuantityChangeLink cartProductQuantityChange = null;
                Text cartProductErrorMessage = null;
                Iconable cartProductQuantityChangeAdd = null;
                Iconable cartProductQuantityChangeSub = null;

                if (cartProduct != null) {
                    // read cartProduct.price
                    cartProductPrice = cartProduct.getPrice();
                    // read cartProduct.mrp
                    cartProductMrp = cartProduct.getMrp();
                    // read cartProduct.delete
                    cartProductDelete = cartProduct.getDelete();
                    // read cartProduct.title
                    cartProductTitle = cartProduct.getTitle();
                    // read cartProduct.quantity
                    cartProductQuantity = cartProduct.getQuantity();
                    // read cartProduct.quantityChange
                    cartProductQuantityChange = cartProduct.getQuantityChange();
                    // read cartProduct.quantityChangeVisibility
                    cartProductQuantityChangeVisibility = cartProduct.getQuantityChangeVisibility();
                    // read cartProduct.errorMessage
                    cartProductErrorMessage = cartProduct.getErrorMessage();
                    // read cartProduct.image
                    cartProductImage = cartProduct.getImage();
                }


                // Price and mrp are each read as a text and color pair from a Text. A missing Text
                // leaves the text null and the color 0.
                if (cartProductPrice != null) {
                    // read cartProduct.price.text
                    cartProductPriceText = cartProductPrice.getText();
                    // read cartProduct.price.colorValue
                    cartProductPriceColorValue = cartProductPrice.getColorValue();
                }
                if (cartProductMrp != null) {
                    // read cartProduct.mrp.text
                    cartProductMrpText = cartProductMrp.getText();
                    // read cartProduct.mrp.colorValue
                    cartProductMrpColorValue = cartProductMrp.getColorValue();
                }


                // read cartProduct.delete.icon
                cartProductDeleteIcon = cartProductDelete != null ? cartProductDelete.getIcon() : null;

                // read Integer.toString(cartProduct.quantity)
                cartProductQuantityString = java.lang.Integer.toString(cartProductQuantity);

                if (cartProductQuantityChange != null) {
                    // read cartProduct.quantityChange.add
                    cartProductQuantityChangeAdd = cartProductQuantityChange.getAdd();
                    // read cartProduct.quantityChange.sub
                    cartProductQuantityChangeSub = cartProductQuantityChange.getSub();
                }

                if (cartProductErrorMessage != null) {
                    // read cartProduct.errorMessage.colorValue
                    cartProductErrorMessageColorValue = cartProductErrorMessage.getColorValue();
                    // read cartProduct.errorMessage.text
                    cartProductErrorMessageText = cartProductErrorMessage.getText();
                }

                // hasLink decides whether each stepper button is enabled. A missing add or sub
                // entry leaves the flag false, so that button is disabled and its icon is loaded
                // with null.
                if (cartProductQuantityChangeAdd != null) {
                    // read cartProduct.quantityChange.add.icon
                    cartProductQuantityChangeAddIcon = cartProductQuantityChangeAdd.getIcon();
                    // read cartProduct.quantityChange.add.hasLink()
                    cartProductQuantityChangeAddHasLink = cartProductQuantityChangeAdd.hasLink();
                }

                if (cartProductQuantityChangeSub != null) {
                    // read cartProduct.quantityChange.sub.icon
                    cartProductQuantityChangeSubIcon = cartProductQuantityChangeSub.getIcon();
                    // read cartProduct.quantityChange.sub.hasLink()
                    cartProductQuantityChangeSubHasLink = cartProductQuantityChangeSub.hasLink();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // minusButton follows the sub entry and plusButton the add entry, which matches the
            // routes their listeners trigger.
            this.minusButton.setEnabled(cartProductQuantityChangeSubHasLink);
            ViewBindings.loadImage(this.minusButton, cartProductQuantityChangeSubIcon, null, 0.0F, false, false);
            this.plusButton.setEnabled(cartProductQuantityChangeAddHasLink);
            ViewBindings.loadImage(this.plusButton, cartProductQuantityChangeAddIcon, null, 0.0F, false, false);
            // cardView takes the product's quantity-change visibility, which is 0 (View.VISIBLE)
            // when the product is null.
            this.cardView.setVisibility(cartProductQuantityChangeVisibility);
            ViewBindings.loadImage(this.deleteButton, cartProductDeleteIcon, null, 0.0F, false, false);
            ViewBindings.loadImage(this.productImage, cartProductImage, null, 0.0F, false, false);
            // The text views take these product fields: titleText the error message, priceText the
            // mrp, quantityText the price, sellerText the title and discountText the quantity
            // string. Each text uses its own color value, where 0 is fully transparent.
            TextViewBindingAdapter.setText(this.titleText, cartProductErrorMessageText);
            this.titleText.setTextColor(cartProductErrorMessageColorValue);
            TextViewBindingAdapter.setText(this.priceText, cartProductMrpText);
            this.priceText.setTextColor(cartProductMrpColorValue);
            TextViewBindingAdapter.setText(this.quantityText, cartProductPriceText);
            this.quantityText.setTextColor(cartProductPriceColorValue);
            TextViewBindingAdapter.setText(this.sellerText, cartProductTitle);
            TextViewBindingAdapter.setText(this.discountText, cartProductQuantityString);
        }
        // Listener wiring and the strike-through do not depend on the product, so they run only on
        // a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.minusButton.setOnClickListener(plusListener);
            this.plusButton.setOnClickListener(minusListener);
            this.deleteButton.setOnClickListener(removeListener);
            this.productImage.setOnClickListener(productClickListener);
            // priceText, which holds the mrp, is struck through once here and keeps that through
            // later product updates.
            ViewBindings.setStrikeThrough(this.priceText, true);
        }
    }
    /**
     * These final fields are assigned in the constructor before invalidateAll runs, so
     * executeBindings always finds them set.
     */
    private  final android.view.View.OnClickListener minusListener;
    private  final android.view.View.OnClickListener removeListener;
    private  final android.view.View.OnClickListener productClickListener;
    private  final android.view.View.OnClickListener plusListener;
}
