/*
 * Shows billing products in a RecyclerView, one row per BillingProduct, and highlights rows whose
 * plan type is switched on in AppConfig. onCreateViewHolder inflates the row layout, and the
 * holder looks up its child views once. onBindViewHolder then fills the icon and text through bind
 * and applies the highlight for the row's billingType. Taps on a row go to the ItemListener with
 * that row's position. selectedPosition is written during binding, so it tracks the last
 * highlighted row that was bound, not a choice made by the user.
 */
package app.billing.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adconfig.AppConfig
import app.adconfig.BillingProduct
import app.callbacks.ItemListener
import com.squareup.picasso.Picasso
import resources.app.values.ColorResources
import resources.app.values.DrawableResources
import resources.app.values.IdRes
import resources.app.values.LayoutIds

/**
 * Row count and items are read straight from billingList, so the adapter shows whatever that list
 * holds at bind time.
 */
class BillingAdapter(
    private val context: Context, private var billingList: ArrayList<BillingProduct>,
    private val listener: ItemListener
) : RecyclerView.Adapter<BillingAdapter.BillingViewHolder>() {
    /**
     * Only onBindViewHolder writes it, and only for a highlighted row. It starts at 0. With
     * several enabled plans the last one bound wins: for example, pro at 1 and yearly at 3, bound
     * in order, leave 3.
     */
    var selectedPosition: Int = 0
        private set

    private fun notifyItemClicked(position: Int, view: View) {
        listener.onItemClick(view, position)
    }

    /**
     * The ArrayList lookup throws IndexOutOfBoundsException for a position outside 0 until
     * getItemCount().
     */
    fun getItem(position: Int): BillingProduct {
        return billingList[position]
    }

    override fun getItemCount(): Int {
        return billingList.size
    }

    /**
     * Child views are found once when the holder is created, so each bind only sets content.
     */
    class BillingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val proIcon: ImageView
        private val proPrice: TextView
        val proTitle: TextView
        val proSubtitle: TextView
        val subsPrice: TextView

        init {
            proIcon = itemView.findViewById(IdRes.iv_pro)
            proPrice = itemView.findViewById(IdRes.tv_price_pro)
            proTitle = itemView.findViewById(IdRes.tv_pro_title)
            proSubtitle = itemView.findViewById(IdRes.tv_pro_subtitle)
            subsPrice = itemView.findViewById(IdRes.tv_price_subs)
            val btnPro: Button = itemView.findViewById(IdRes.btn_pro)
        }

        /**
         * Parses the string as HTML and keeps only its text, so a price such as "<b>$4.99</b>"
         * shows as "$4.99".
         */
        fun stripHtml(html: String?): String {
            return Html.fromHtml(html).toString()
        }

        /**
         * This row container receives both the click listener and the highlight background.
         */
        val parentLayout: RelativeLayout = itemView.findViewById(IdRes.rl_parentPro)

        fun bind(billing: BillingProduct) {

            // Picasso loads featureSrc off the main thread and sets the image on the icon when it
            // is ready.
            Picasso.get().load(billing.featureSrc).into(proIcon)

            val productPrice: String = billing.productPrice

            proPrice.text = stripHtml(productPrice)
            proTitle.text = billing.productOfferText
            proSubtitle.text = billing.productOfferSubText
        }
    }

    /**
     * Only the title and subtitle take the new color; the two price views keep theirs.
     */
    fun setTextColor2(color: Int, itemHolder: BillingViewHolder) {

        itemHolder.proTitle.setTextColor(color)
        itemHolder.proSubtitle.setTextColor(color)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingViewHolder {
        val inflater =
            LayoutInflater.from(parent.context).inflate(LayoutIds.billing_item, null)
        return BillingViewHolder(inflater)
    }

    /**
     * Content is bound first, then the row is styled according to its billingType.
     */
    override fun onBindViewHolder(holder: BillingViewHolder, position: Int) {
        holder.bind(billingList[position])

        // The lambda keeps the position value that was passed to this bind call.
        holder.parentLayout.setOnClickListener { view -> notifyItemClicked(position, view) }

        // A known plan type only gets highlighted when its flag is set; unknown types get the default look
        when (billingList[position].billingType) {
            "free" -> if (!AppConfig.hasIssues(context)) {
                // The free plan is highlighted only when AppConfig.hasIssues returns false for
                // this context, whereas the other plans each check their own flag.
                holder.parentLayout.setBackgroundResource(DrawableResources.selected_background)
                setTextColor2(ContextCompat.getColor(context, ColorResources.selected_text), holder)
                selectedPosition = position
            }

            "pro" -> if (AppConfig.proEnabled) {
                holder.parentLayout.setBackgroundResource(DrawableResources.selected_background)
                setTextColor2(ContextCompat.getColor(context, ColorResources.selected_text), holder)

                selectedPosition = position
            }

            "weekly" -> if (AppConfig.weeklyEnabled) {
                holder.parentLayout.setBackgroundResource(DrawableResources.selected_background)

                setTextColor2(ContextCompat.getColor(context, ColorResources.selected_text), holder)
                // Only the subscription plans write a label into subsPrice; the free and pro plans
                // never touch it.
                holder.subsPrice.text = "Weekly Subscription"
                selectedPosition = position
            }

            "monthly" -> if (AppConfig.monthlyEnabled) {
                holder.parentLayout.setBackgroundResource(DrawableResources.selected_background)
                setTextColor2(ContextCompat.getColor(context, ColorResources.selected_text), holder)
                holder.subsPrice.text = "Monthly Subscription"
                selectedPosition = position
            }


            "halfYear" -> if (AppConfig.halfYearEnabled) {
                holder.parentLayout.setBackgroundResource(DrawableResources.selected_background)
                setTextColor2(ContextCompat.getColor(context, ColorResources.selected_text), holder)
                holder.subsPrice.text = "HalfYear Subscription"
                selectedPosition = position
            }

            "yearly" -> if (AppConfig.yearlyEnabled) {
                holder.parentLayout.setBackgroundResource(DrawableResources.selected_background)
                setTextColor2(ContextCompat.getColor(context, ColorResources.selected_text), holder)
                holder.subsPrice.text = "Yearly Subscription"
                selectedPosition = position
            }


            "quarterly" -> if (AppConfig.quarterlyEnabled) {
                holder.parentLayout.setBackgroundResource(DrawableResources.selected_background)

                setTextColor2(ContextCompat.getColor(context, ColorResources.selected_text), holder)
                holder.subsPrice.text = "Quarterly Subscription"
                selectedPosition = position
            }

            else -> {
                // Any type other than the seven exact, case-sensitive names above gets the default
                // background and text color.
                holder.parentLayout.setBackgroundResource(DrawableResources.default_background)

                setTextColor2(ContextCompat.getColor(context, ColorResources.default_text), holder)
            }
        }
    }
}
