/*
 * Carries a user's token, id and optional profile strings, serializable by Java and Android
 * parcels, with Gson reading the id from either userId or user_id; the parcel constructor and
 * writeToParcel must keep the same seven-field order.
 */
package com.pelvivio.android.xrater.bean

import android.os.Parcel
import android.os.Parcelable

import com.base.baselibrary.model.entity.BaseView
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class User(
    var token: String = "",
    @SerializedName(value = "userId", alternate = ["user_id"]) var userId: String = "",
    var age: String? = null,
    var birthday: String? = null,
    var mobile: String? = null,
    var avatar: String? = null,
    var nickname: String? = null
) : BaseView(), Parcelable, Serializable {

    /**
     * Reads fields in write order; the first two use !!, so a null token or userId throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes all seven strings; a new field needs a matching read in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(userId)
        parcel.writeString(age)
        parcel.writeString(birthday)
        parcel.writeString(mobile)
        parcel.writeString(avatar)
        parcel.writeString(nickname)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild a User from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
