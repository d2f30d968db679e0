/*
 * Course value used both for API responses and for CourseModel rows. The price amount is in micros
 * and nullable, so null means unknown rather than 0. isMyCourse and sortOrder are the local mark
 * and position: CourseModel.save leaves them untouched and saveMyCourse writes them.
 */
package com.veltaren.android.dao.model;

public class Course {
    private long id;
    private String localPriceCurrencyCode;
    private Long localPriceAmountMicros;
    private boolean isMyCourse;
    private int sortOrder;

    public Course(long id, String localPriceCurrencyCode, Long localPriceAmountMicros, boolean isMyCourse, int sortOrder) {
        this.id = id;
        this.localPriceCurrencyCode = localPriceCurrencyCode;
        this.localPriceAmountMicros = localPriceAmountMicros;
        this.isMyCourse = isMyCourse;
        this.sortOrder = sortOrder;
    }

    public long getId() {
        return id;
    }

    public String getLocalPriceCurrencyCode() {
        return localPriceCurrencyCode;
    }

    public Long getLocalPriceAmountMicros() {
        return localPriceAmountMicros;
    }

    public boolean isMyCourse() {
        return isMyCourse;
    }

    public void setIsMyCourse(boolean isMyCourse) {
        this.isMyCourse = isMyCourse;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
