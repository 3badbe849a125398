/*
 * Holds the views of the map_header_item layout and pairs them with a MapHeader model and a
 * Router. The views are an included app bar kept as its own AppBarBinding, add and edit buttons,
 * an address card, an address RecyclerView, and name, phone and address text. bind attaches to an
 * existing view and casts it. setAddressModel and setRouter are abstract and left to a subclass,
 * and the getters return the protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.address.manageaddress.model.MapHeader;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class MapHeaderItemBinding extends ViewDataBinding {
		/**
		 * Typed as AppBarBinding rather than a View, so the header's own views are reached through
		 * this nested binding's fields.
		 */
		public final AppBarBinding includedHeader;

		public final MaterialButton addButton;

		public final MaterialCardView addressCard;

		public final ConstraintLayout container;

		public final MaterialButton editButton;

		public final RecyclerView addressList;

		/**
		 * Null until a MapHeader is stored; getAddressModel returns it as is.
		 */
		protected MapHeader addressModel;

		protected Router router;
		public final MaterialTextView nameText;
		public final MaterialTextView phoneText;
		public final MaterialTextView addressText;

		/**
		 * The nine view arguments are stored positionally in their final fields. Several share a
		 * type, such as addButton and editButton or the three MaterialTextViews, so a caller
		 * passing them in another order would silently put the wrong view in a field.
		 */
		protected MapHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
				, AppBarBinding includedHeader
				, MaterialButton addButton
				, MaterialCardView addressCard
				, ConstraintLayout container
				, MaterialButton editButton
				, RecyclerView addressList
				, MaterialTextView nameText
				, MaterialTextView phoneText
				, MaterialTextView addressText
				) {
				super(_bindingComponent, _root, _localFieldCount);
						this.includedHeader = includedHeader;

						this.addButton = addButton;

						this.addressCard = addressCard;

						this.container = container;

						this.editButton = editButton;

						this.addressList = addressList;

						this.nameText = nameText;

						this.phoneText = phoneText;

						this.addressText = addressText;

				}

		public static MapHeaderItemBinding bind(View view) {
			androidx.databinding.DataBindingUtil.getDefaultComponent();
				return bind(view, null);
		}

		/**
		 * Resolves the binding for R.layout.map_header_item and casts it to this class.
		 */
		public static MapHeaderItemBinding bind(View view, Object component) {
			return (MapHeaderItemBinding)ViewDataBinding.bind(component, view, R.layout.map_header_item);
		}


				public abstract void setAddressModel(MapHeader AddressModel);

				public MapHeader getAddressModel() {
				    return addressModel;
				}


				public abstract void setRouter(Router Router);

				public Router getRouter() {
				    return router;
				}

}
