/*
 * Shows a date-of-birth field in the user info list as a FastAdapter item with three text inputs
 * for day, month name and year, parsed from the field's timestamp. Tapping the row or any input
 * opens a date picker seeded from what those inputs currently show, or today's date when they
 * can't be read. Picking a date sends a save-dob route to the Router with the chosen
 * day-month-year and the item's position. The item never writes the date itself, so a new value
 * appears only when a later state rebinds the item.
 */
package com.lantetra.marche.userinfo.view

import android.app.DatePickerDialog
import android.util.Log
import android.view.View
import android.widget.DatePicker
import com.lantetra.R
import com.lantetra.marche.core.network.models.UserInfoInputField
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.DobInputFieldBinding
import com.lantetra.marche.userinfo.model.DobItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DobInputFieldItem(
    val itemData: UserInfoInputField, val position: Int,
    val stateUpdater: Router,
) :
    AbstractItem<DobInputFieldItem.DobInputFieldViewHolder>() {

    /**
     * FastAdapter uses this id to tell view types apart, so it must differ from the ids of other
     * item types in the same list.
     */
    override val type: Int
        get() = R.id.cl_dob_input_field

    override fun getViewHolder(v: View): DobInputFieldViewHolder {
        return DobInputFieldViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.dob_input_field

    class DobInputFieldViewHolder(view: View) :
        FastAdapter.ViewHolder<DobInputFieldItem>(view) {

        /**
         * Bound once per holder and reused on every bind.
         */
        private val binding: DobInputFieldBinding = DobInputFieldBinding.bind(itemView)

        private val monthNames = listOf(
            "January", "February", "March",
            "April", "May", "June", "July", "August",
            "September", "October", "November", "December"
        )

        override fun bindView(item: DobInputFieldItem, payloads: List<Any>) {

            // With an English default locale, "2000-03-05T00:00:00.000Z" becomes "05-March-2000"
            // and then DobItem("05", "March", "2000"). The Z is matched as a literal, so the time
            // is read in the default time zone. An unparsable date binds a null model.
            val dobItem = item.itemData.date?.let {
                Log.e("TEST", parseDob(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MMMM-yyyy").toString())
                parseDob(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MMMM-yyyy")
            }

            binding.model = dobItem

            // Listeners are set again on each bind, so a recycled holder acts on the item
            // currently bound.
            itemView.setOnClickListener { onRootClick(this, item, it) }
            // nameInput, emailInput and phoneInput hold the day, month and year, in the order
            // showDatePicker reads them.
            binding.nameInput.setOnClickListener { onDayFieldClick(this, item, it) }
            binding.emailInput.setOnClickListener { onMonthFieldClick(this, item, it) }
            binding.phoneInput.setOnClickListener { onYearFieldClick(this, item, it) }
        }

        override fun unbindView(item: DobInputFieldItem) {
            // Clears the bound date so it doesn't linger on a recycled holder.
            binding.model = null
        }

        /**
         * The root handler and all three input handlers behave the same way: each opens the picker
         * for this item's field and position.
         */
        private fun onRootClick(
            vh: DobInputFieldViewHolder,
            item: DobInputFieldItem,
            v: View
        ) {
            vh.showDatePicker(item.itemData, item.position, item.stateUpdater)
        }

        private fun onDayFieldClick(
            vh: DobInputFieldViewHolder,
            item: DobInputFieldItem,
            v: View
        ) {
            vh.showDatePicker(item.itemData, item.position, item.stateUpdater)
        }

        private fun onMonthFieldClick(
            vh: DobInputFieldViewHolder,
            item: DobInputFieldItem,
            v: View
        ) {
            vh.showDatePicker(item.itemData, item.position, item.stateUpdater)
        }

        private fun onYearFieldClick(
            vh: DobInputFieldViewHolder,
            item: DobInputFieldItem,
            v: View
        ) {
            vh.showDatePicker(item.itemData, item.position, item.stateUpdater)
        }

        /**
         * Reads date with parseFormat, writes it with outputFormat and splits the result on '-'
         * into day, month and year. Both formats use the default locale, so month names must match
         * it. Any failure returns null.
         */
        private fun parseDob(
            date: String,
            parseFormat: String,
            outputFormat: String
        ): DobItem? {
            return try {
                val parsedDate = SimpleDateFormat(parseFormat, Locale.getDefault()).parse(date)
                val outputDate = SimpleDateFormat(outputFormat, Locale.getDefault()).format(
                    parsedDate
                )

                // Output with fewer than three pieces throws an index error, which the catch turns
                // into null.
                outputDate.split("-").let {
                    DobItem(it[0], it[1], it[2])
                }
            } catch (e: Exception) {
                null
            }
        }


        private fun createDatePickerDialog(
            dob: DobItem?,
            field: UserInfoInputField, index: Int, stateUpdater: Router,
        ): DatePickerDialog {
            val calendar = Calendar.getInstance()

            var day = 0
            var month = 0
            var year = 0

            // Falls back to today's date when the current input can't be read
            try {
                // Each missing part falls back to today's value on its own. A non-numeric part,
                // such as a month name, throws, and the catch then resets all three parts. The
                // month is shifted to zero-based, so "03" seeds the picker with 2.
                day = dob?.day?.toInt() ?: calendar.get(Calendar.DAY_OF_MONTH)
                month = (dob?.month?.toInt()?.minus(1)) ?: calendar.get(Calendar.MONTH)
                year = dob?.year?.toInt() ?: calendar.get(Calendar.YEAR)
            } catch (ignored: Exception) {
                day = calendar.get(Calendar.DAY_OF_MONTH)
                month = calendar.get(Calendar.MONTH)
                year = calendar.get(Calendar.YEAR)
            }



            // The lambda's year, month and day shadow the locals. The trailing arguments are the
            // locals that seed the picker.
            return DatePickerDialog(
                itemView.context,
                R.style.DatePicker,
                { view, year, month, day ->
                    onDateSet(
                        stateUpdater,
                        index,
                        view,
                        year,
                        month,
                        day
                    )
                }, year, month, day
            )
        }

        /**
         * Sends the date unpadded as day-month-year. Picking 5 March 2000 arrives as month 2 and
         * is sent as dob=5-3-2000 with the item's index.
         */
        private fun onDateSet(
            stateUpdater: Router,
            index: Int,
            view: DatePicker,
            year: Int,
            month: Int,
            day: Int
        ) {
            // DatePicker months are zero-based
            stateUpdater.route("/fn/internal?action=save-dob&dob=$day" +
                    "-${month + 1}-$year&index=$index")

        }


        private fun showDatePicker(
            field: UserInfoInputField, index: Int,
            stateUpdater: Router
        ) {

            // The inputs are read instead of the item's data, so the picker starts from what is
            // shown. A null or empty input makes the joined string unparsable, and the picker then
            // opens on today.
            val dayText = binding.nameInput.text?.trim()
            val monthText = binding.emailInput.text?.trim()
            val yearText = binding.phoneInput.text?.trim()


            val dob = "$dayText-${monthText}-${yearText}"
            // Turns the month name back into a number: "05-March-2000" becomes DobItem("05", "03",
            // "2000").
            val dobItem = parseDob(
                dob, "dd-MMMM-yyyy",
                "dd-MM-yyyy"
            )

            val dialog = createDatePickerDialog(
                dobItem, field, index,
                stateUpdater
            )

            // Latest selectable date is 13 years before today
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, -13);
            val maxDate = calendar.timeInMillis;

            dialog.datePicker.maxDate = maxDate
            dialog.show()
        }
    }
}
