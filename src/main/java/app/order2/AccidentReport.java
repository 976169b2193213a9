package app.order2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import p8.b_2;

/**
 * Accident report with both parties, the car and grouped photos; nested types are Serializable so
 * the whole report can go through Java serialization.
 */
public final class AccidentReport implements Serializable {
    @b_2("client_name")
    private String clientName;

    /**
     * Kept as raw text; nothing here parses or validates the date.
     */
    @b_2("dateTime")
    private String dateTime;

    @b_2("accident_location")
    private String accidentLocation;

    /**
     * Boxed Boolean, so null, true and false are three distinct states.
     */
    @b_2("is_self_collision")
    private Boolean selfCollision;

    @b_2("accident_desc")
    private String accidentDesc;

    @b_2("accident_type")
    private String accidentType;

    @b_2("car")
    private CarInfo car;

    @b_2("our")
    private OurPartyInfo ourParty;

    @b_2("they")
    private TheirPartyInfo theirParty;

    /**
     * Declared as List; serialization succeeds only if the list instance held at runtime is
     * serializable.
     */
    @b_2("photo")
    private List<PhotoGroup> photos;

    @b_2("order_id")
    private String orderId;

    public static final class PhotoGroup implements Serializable {
        @b_2("photo_type")
        private String photoType;

        @b_2("files")
        private List<PhotoFile> files;

        public static final class PhotoFile implements Serializable {
            @b_2("thumbnail")
            private String thumbnail;

            @b_2("original")
            private String original;

            public String getThumbnail() {
                return thumbnail;
            }
        }

        public List<PhotoFile> getFiles() {
            return files;
        }

        public String getPhotoType() {
            return photoType;
        }
    }

    public static final class CarInfo implements Serializable{
        @b_2("model_name")
        private String modelName;

        @b_2("brand_name")
        private String brandName;

        public String getBrandName() {
            return brandName;
        }

        public String getModelName() {
            return modelName;
        }
    }

    public static final class TheirPartyInfo implements Serializable{
        @b_2("driver_name")
        private String driverName;

        @b_2("driver_phone")
        private String driverPhone;

        @b_2("plate_num")
        private String plateNum;

        @b_2("hurt")
        private  String hurt;

        /**
         * Typed as ArrayList, which is Serializable itself.
         */
        @b_2("accident_car")
        private ArrayList<Integer> accidentCars;

        public String getDriverPhone(){
            return driverPhone;
        }

        public String getDriverName() {
            return driverName;
        }

        public ArrayList<Integer> getAccidentCars() {
            return accidentCars;
        }

        public String getHurt() {
            return hurt;
        }

        public String getPlateNum() {
            return plateNum;
        }
    }

    /**
     * Mirrors TheirPartyInfo field for field and key for key; a change to one is not applied to
     * the other.
     */
    public static final class OurPartyInfo implements Serializable{

        @b_2("driver_name")
        private String driverName;

        @b_2("driver_phone")
        private String driverPhone;

        @b_2("plate_num")
        private String plateNum;

        @b_2("hurt")
        private  String hurt;

        @b_2("accident_car")
        private ArrayList<Integer> accidentCars;

        public String getDriverPhone(){
            return driverPhone;
        }

        public String getDriverName() {
            return driverName;
        }

        public ArrayList<Integer> getAccidentCars() {
            return accidentCars;
        }

        public String getHurt() {
            return hurt;
        }

        public String getPlateNum() {
            return plateNum;
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by callers show in this report.
     */
    public List<PhotoGroup> getPhotos() {
        return photos;
    }

    public String getAccidentDesc() {
        return accidentDesc;
    }

    public String getAccidentLocation() {
        return accidentLocation;
    }

    public String getAccidentType() {
        return accidentType;
    }

    public CarInfo getCar() {
        return car;
    }

    public String getDateTime() {
        return dateTime;
    }

    public OurPartyInfo getOurParty() {
        return ourParty;
    }

    public TheirPartyInfo getTheirParty() {
        return theirParty;
    }

    public String getClientName() {
        return clientName;
    }
}
