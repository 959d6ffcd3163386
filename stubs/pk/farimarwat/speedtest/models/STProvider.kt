// Stand-in for the speed-test library's provider model (pk.farimarwat.speedtest, not served here):
// a plain data class, Parcelable by hand because kotlin-parcelize is not available.
package pk.farimarwat.speedtest.models

import android.os.Parcel
import android.os.Parcelable

data class STProvider(
    val isp: String?,
    val providername: String?,
    val lat: String?,
    val lon: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(isp)
        dest.writeString(providername)
        dest.writeString(lat)
        dest.writeString(lon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<STProvider> = object : Parcelable.Creator<STProvider> {
            override fun createFromParcel(source: Parcel): STProvider = STProvider(
                source.readString(), source.readString(), source.readString(), source.readString()
            )

            override fun newArray(size: Int): Array<STProvider?> = arrayOfNulls(size)
        }
    }
}
