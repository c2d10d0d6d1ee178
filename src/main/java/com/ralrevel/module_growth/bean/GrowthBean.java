/*
 * Holds the data of a growth-task response: user and record fields at the top level, plus two
 * nested objects keyed by the same nine names. XyProgressBean gives an int for each key and
 * AwardBean a String for each key, so a caller pairs a key's progress with its award by calling
 * the same-named getter on both. Every member is a private field with a plain getter and setter,
 * with no checks or defaults beyond Java's own: 0 for ints, null for objects and strings.
 */
package com.ralrevel.module_growth.bean;

public class GrowthBean {

    /**
     * Numeric, while xy_id and xy_createtime are kept as strings exactly as set.
     */
    private int xy_uid;
    private String xy_name;
    /**
     * Null until set, so a caller that chains getXy_progress() into a key getter must handle a
     * missing object.
     */
    private XyProgressBean xy_progress;
    private String xy_id;
    private String xy_createtime;
    /**
     * Holds the award text for each key that XyProgressBean tracks, and is null until set.
     */
    private AwardBean award;

    public int getXy_uid() {
        return xy_uid;
    }

    public void setXy_uid(int xy_uid) {
        this.xy_uid = xy_uid;
    }

    public String getXy_name() {
        return xy_name;
    }

    public void setXy_name(String xy_name) {
        this.xy_name = xy_name;
    }

    public XyProgressBean getXy_progress() {
        return xy_progress;
    }

    public void setXy_progress(XyProgressBean xy_progress) {
        this.xy_progress = xy_progress;
    }

    public String getXy_id() {
        return xy_id;
    }

    public void setXy_id(String xy_id) {
        this.xy_id = xy_id;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }

    public void setXy_createtime(String xy_createtime) {
        this.xy_createtime = xy_createtime;
    }

    public AwardBean getAward() {
        return award;
    }

    public void setAward(AwardBean award) {
        this.award = award;
    }

    /**
     * Keeps one int for each of the nine keys, and reads 0 for any key never set. The same nine
     * names appear in AwardBean as strings.
     */
    public static class XyProgressBean {

        private int NoCoinPay;
        private int CoinPay;
        private int PayCoin;
        private int Reg;
        private int Vip;
        private int Question;
        private int Phone;
        private int Mail;
        private int RealName;

        public int getNoCoinPay() {
            return NoCoinPay;
        }

        public void setNoCoinPay(int NoCoinPay) {
            this.NoCoinPay = NoCoinPay;
        }

        public int getCoinPay() {
            return CoinPay;
        }

        public void setCoinPay(int CoinPay) {
            this.CoinPay = CoinPay;
        }

        public int getPayCoin() {
            return PayCoin;
        }

        public void setPayCoin(int PayCoin) {
            this.PayCoin = PayCoin;
        }

        public int getReg() {
            return Reg;
        }

        public void setReg(int Reg) {
            this.Reg = Reg;
        }

        public int getVip() {
            return Vip;
        }

        public void setVip(int Vip) {
            this.Vip = Vip;
        }

        public int getQuestion() {
            return Question;
        }

        public void setQuestion(int Question) {
            this.Question = Question;
        }

        public int getPhone() {
            return Phone;
        }

        public void setPhone(int Phone) {
            this.Phone = Phone;
        }

        public int getMail() {
            return Mail;
        }

        public void setMail(int Mail) {
            this.Mail = Mail;
        }

        public int getRealName() {
            return RealName;
        }

        public void setRealName(int RealName) {
            this.RealName = RealName;
        }
    }

    /**
     * String counterpart of XyProgressBean with the same nine keys. Each value stays null until
     * its setter runs, so a key that has a progress value but no award gives null here.
     */
    public static class AwardBean {

        private String NoCoinPay;
        private String CoinPay;
        private String PayCoin;
        private String Reg;
        private String Vip;
        private String Question;
        private String Phone;
        private String Mail;
        private String RealName;

        public String getNoCoinPay() {
            return NoCoinPay;
        }

        public void setNoCoinPay(String NoCoinPay) {
            this.NoCoinPay = NoCoinPay;
        }

        public String getCoinPay() {
            return CoinPay;
        }

        public void setCoinPay(String CoinPay) {
            this.CoinPay = CoinPay;
        }

        public String getPayCoin() {
            return PayCoin;
        }

        public void setPayCoin(String PayCoin) {
            this.PayCoin = PayCoin;
        }

        public String getReg() {
            return Reg;
        }

        public void setReg(String Reg) {
            this.Reg = Reg;
        }

        public String getVip() {
            return Vip;
        }

        public void setVip(String Vip) {
            this.Vip = Vip;
        }

        public String getQuestion() {
            return Question;
        }

        public void setQuestion(String Question) {
            this.Question = Question;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getMail() {
            return Mail;
        }

        public void setMail(String Mail) {
            this.Mail = Mail;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }
    }
}
