// Stand-in for the AMap location SDK (location device): a fix with its error state and Geocoder address.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    int locationType;
    String address, country, province, city, district, street, streetNum, cityCode, adCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
        // AMap's types: 1 GPS, 6 cell (the network provider)
        locationType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? 1 : 6;
    }

    // Address holds no city or area codes, so cityCode and adCode stay null.
    void setAddress(Address a) {
        address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
        country = a.getCountryName();
        province = a.getAdminArea();
        city = a.getLocality();
        district = a.getSubLocality();
        street = a.getThoroughfare();
        streetNum = a.getSubThoroughfare();
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public int getLocationType() { return locationType; }
    public String getAddress() { return address; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getStreetNum() { return streetNum; }
    public String getCityCode() { return cityCode; }
    public String getAdCode() { return adCode; }
}
