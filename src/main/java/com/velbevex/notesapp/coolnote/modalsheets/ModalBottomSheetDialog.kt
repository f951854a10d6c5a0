/*
 * Shows a bottom sheet of date-range choices and tells the parent fragment which one was tapped.
 * onCreateView inflates the layout through view binding. It makes the sheet the click handler for
 * the close button and four range options, so every tap goes through onClick. onClick posts the
 * tapped view's id as a fragment result, which the parent must read with matching keys. onAttach
 * stores the context that the resource-name lookup needs.
 */
package com.velbevex.notesapp.coolnote.modalsheets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import com.velbevex.notesapp.coolnote.databinding.ModalBottomSheetContentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ModalBottomSheetDialog : BottomSheetDialogFragment(), View.OnClickListener  {

    private var optionA: Button? = null
    private var optionB: Button? = null

    private var dialog: BottomSheetDialog? = null
    private var behavior: BottomSheetBehavior<View>? = null

    lateinit var binding: ModalBottomSheetContentBinding

    private lateinit var mContext : Context

    var listener: BottomSheetListener? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ModalBottomSheetContentBinding.inflate(inflater, container, false)

        binding.closeit.setOnClickListener(this)
        binding.alllentries.setOnClickListener(this)

        binding.currentmonth.setOnClickListener(this)
        binding.lastmonth.setOnClickListener(this)
        binding.monthbeforelast.setOnClickListener(this)


        return binding.root
    }


    override fun onClick(v: View?) {

        // Report the clicked view id to the parent fragment
        val action = v?.id
        // The parent must listen on "requestKey" and read the id from "bundleKey"; a null view
        // puts a null id into the bundle.
        parentFragmentManager.setFragmentResult("requestKey", bundleOf("bundleKey" to action))


    }

    companion object {
        const val TAG = "ModalBottomSheet"
        /**
         * The string is kept in the arguments Bundle so it survives the fragment being recreated.
         */
        @JvmStatic fun newInstance(retrieveString: String): ModalBottomSheetDialog {
            val f = ModalBottomSheetDialog()
            val args = Bundle()

            args.putString("getString", retrieveString)

            f.arguments = args

            return f

        }
    }



    /**
     * Needs onAttach to have run first, or the lateinit context throws; an unknown name gives id
     * 0, and getString then throws Resources.NotFoundException.
     */
    private fun getStringResourceByName(aString: String): String {
        val packageName = mContext.getPackageName()
        val resId = resources.getIdentifier(aString, "string", packageName)
        return getString(resId)
    }


    public override fun onAttach(context: Context) {
        super.onAttach(context)

        mContext = context

    }

    interface BottomSheetListener {

        fun onBottomSheetPress(option: String)

        fun onDateRangeClicked(v: View)
    }
}
