/*
 * Edits basic profile fields on a page built on SetBasicProfilePage, keeping the values in
 * ProfileViewModel LiveData. Row clicks open picker modals through ModalRouter, and each result is
 * written into the view model. Observers registered in onViewCreated copy each value back into its
 * view, so every change reaches the screen through LiveData. onAgeSelected and readSloganInput
 * also write into the view model, and onProfileSaved reads four of the values back, filling gaps
 * with defaults, to build the save request.
 */
package app.profile.edit

import cn.jalvatra.android.R

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.api.callApiV2
import app.coroutines.DispatcherProvider
import kotlinx.coroutines.MainScope
import app.me.SetBasicProfilePage
import app.navigation.ModalRouter
import kotlinx.coroutines.launch

class BasicProfileEditPage : SetBasicProfilePage() {

    /**
     * Obtained with viewModels(), so it is scoped to this fragment and keeps its values across
     * configuration changes.
     */
    val viewModel: ProfileViewModel by viewModels()

    override val layoutId: Int get() {
        return R.layout.bp
    }

    companion object {
        /**
         * Age sent on save when progressData is null; the age observer shows it as an empty label
         * because it is not above zero.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onAgeSelected(age: String) {
        // The age argument is ignored; the Int from parseAge() is what gets stored.
        viewModel.progressData.value = parseAge()
    }


    override fun readSloganInput() {
        // Reads the EditText before the superclass handler runs and is null if the view is gone;
        // setting it fires the heightData observer, which writes the same text back.
        viewModel.heightData.value = view?.findViewById<EditText>(R.id.xk)?.text?.toString()
        super.readSloganInput()
    }

    override suspend fun onProfileSaved() {
        // Null LiveData values become DEFAULT_INDEX or empty strings, so the request is always
        // built even when nothing was picked.
        callApiV2(null, SaveProfilesCoroutine(viewModel.progressData.value ?: DEFAULT_INDEX, viewModel.genderData.value ?: "", viewModel.cityData.value ?: "", viewModel.birthdayData.value ?: "", null))
    }
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Example: 25 shows as "25岁", while 0 or any negative age shows an empty label.
        viewModel.progressData.observe(viewLifecycleOwner) { age ->
            requireView().findViewById<TextView>(R.id.ea).text = if (age <= 0) "" else "${age}岁"
        }

        viewModel.genderData.observe(viewLifecycleOwner) { height ->
            requireView().findViewById<TextView>(R.id.ql).text = height
        }
        viewModel.birthdayData.observe(viewLifecycleOwner) { birthday ->
            requireView().findViewById<TextView>(R.id.r4).text = birthday
        }

        viewModel.cityData.observe(viewLifecycleOwner) { occupation ->
            requireView().findViewById<TextView>(R.id.uf).text = occupation
        }

        viewModel.heightData.observe(viewLifecycleOwner) { height ->
            requireView().findViewById<EditText>(R.id.xk).setText(height ?: "")
        }

        viewModel.nicknameData.observe(viewLifecycleOwner) { nickname ->
            requireView().findViewById<TextView>(R.id.yt).text = nickname
        }

        val sloganLayout = requireView().findViewById<LinearLayout?>(R.id.yu)
        sloganLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Disabling the row blocks a double tap from opening two modals; re-enabling is
                // timed, not tied to the modal closing.
                v.isClickable = false
                MainScope().launch {
                    // A null or empty result leaves the previous nicknameData value in place.
                    ModalRouter.getInstance().openModal("editSlogan") { slogan ->
                        if (!slogan.isNullOrEmpty()) {
                            viewModel.nicknameData.value = slogan    // 更新 ViewModel
                        }
                    }
                }
                // After 500 ms the row accepts clicks again, whether or not the modal is still
                // open.
                v.postDelayed({ v.isClickable = true }, 500)
            }
        })

        val heightLayout = requireView().findViewById<LinearLayout?>(R.id.heightLayout)
        heightLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.isClickable = false
                MainScope().launch {
                    // The single picker gets the heightOptions list plus a title, and its choice
                    // is stored in genderData.
                    ModalRouter.getInstance().openModal(
                        route = "singlePicker",
                        extras = mapOf("list" to DispatcherProvider.heightOptions(), "title" to "身高")
                    ) { height ->
                        if (!height.isNullOrEmpty()) {
                            viewModel.genderData.value = height    // 更新 ViewModel
                        }
                    }
                }
                v.postDelayed({ v.isClickable = true }, 500)
            }
        })


        val yearLayout = requireView().findViewById<LinearLayout?>(R.id.annualLayout)
        yearLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.isClickable = false
                MainScope().launch {
                    // Same picker route as the height row, but its list comes from the
                    // annual_array string resource and the choice goes to birthdayData.
                    ModalRouter.getInstance()
                        .openModal(
                            route = "singlePicker",
                            extras = mapOf(
                                "list" to v.context.resources.getStringArray(R.array.annual_array),
                                "title" to getString(R.string.af)
                            )
                        ) { year ->
                            if (!year.isNullOrEmpty()) {
                                viewModel.birthdayData.value = year    // 更新 ViewModel
                            }
                        }
                }
                v.postDelayed({ v.isClickable = true }, 500)
            }
        })
        val occupationLayout = requireView().findViewById<LinearLayout?>(R.id.occupationLayout)

        occupationLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.isClickable = false
                MainScope().launch {
                    // Only a non-empty selection overwrites cityData; the row unlocks 500 ms after
                    // the click.
                    ModalRouter.getInstance().openModal("occupationTwinListSelect") { occupation ->
                        if (!occupation.isNullOrEmpty()) {
                            viewModel.cityData.value = occupation    // 更新 ViewModel
                        }
                    }
                }
                v.postDelayed({ v.isClickable = true }, 500)
            }
        })
    }

}
