// Stand-in for the speed-test library's server model (pk.farimarwat.speedtest, not served here):
// a plain data class, Parcelable by hand because kotlin-parcelize is not available.
package pk.farimarwat.speedtest.models

import android.os.Parcel
import android.os.Parcelable

/** url is the full upload url the directory gives, e.g. http://host:port/speedtest/upload.php. */
data class STServer @JvmOverloads constructor(
    val lat: String?,
    val url: String?,
    val sponsor: String?,
    val name: String?,
    val lon: String?,
    val distance: Int = 0,
    val country: String? = null,
    val host: String? = null,
    val id: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lat)
        dest.writeString(url)
        dest.writeString(sponsor)
        dest.writeString(name)
        dest.writeString(lon)
        dest.writeInt(distance)
        dest.writeString(country)
        dest.writeString(host)
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<STServer> = object : Parcelable.Creator<STServer> {
            override fun createFromParcel(source: Parcel): STServer = STServer(
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readInt(), source.readString(), source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<STServer?> = arrayOfNulls(size)
        }
    }
}
