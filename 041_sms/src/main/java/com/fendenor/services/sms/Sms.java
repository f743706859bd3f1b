package com.fendenor.services.sms;

import com.fendenor.services.sms.data.Column;
import com.fendenor.services.sms.data.FilterCondition;
import com.fendenor.services.sms.data.ProfileDetails;
import com.fendenor.services.sms.data.SmsProfile;
import com.fendenor.services.sms.data.StringWrapper;
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

/**
 * Every method returns void, so results reach the caller only through the objects passed in: the
 * role wrapper, the lists, the profile and the response details. The caller has to create these
 * and pass them in, and the lists must allow adding, or there is nowhere to put the results.
 * Outcome and errors are reported through the response details rather than a return value, so
 * callers should check it before trusting any filled-in data. SmsAPI and SmsProxyAPI both extend
 * this interface, so a change to any signature here has to be made in both.
 */
public interface Sms {

    /**
     * Gets the role of a user.
     * 
     * @param companyId
     * @param userId
     * @param role
     *            reference of role
     * @param responseDetails
     *            reference of responseDetails
     */
    void getRole(String companyId,
            String userId, StringWrapper role, ResponseDetails responseDetails);

    /**
     * Gets the roles of a user.
     * 
     * @param companyId
     * @param userId
     * @param roles
     *            reference of roles
     * @param responseDetails
     *            reference of responseDetails
     */
    void getRoles(String companyId,
            String userId, List<String> roles,
            ResponseDetails responseDetails);

    /**
     * Gets an SMS profile.
     * 
     * @param profileId
     *            profile id
     * @param smsProfile
     *            reference of smsProfile
     * @param responseDetails
     *            reference of responseDetails
     */
    void getSmsProfile(String profileId, SmsProfile smsProfile, ResponseDetails responseDetails);

    /**
     * Gets the columns of an SMS profile.
     * 
     * @param profileDetails
     *            Profile header
     * @param column
     *            reference of column
     * @param responseDetails
     *            reference of responseDetails
     */
    void getColumnBySmsProfile(ProfileDetails profileDetails, List<Column> column,
            ResponseDetails responseDetails);

    /**
     * Gets the filter conditions of an SMS profile.
     * 
     * @param profileDetails
     *            Profile header
     * @param filterCondition
     *            reference of filterCondition
     * @param responseDetails
     *            reference of responseDetails
     */
    void getFilterBySmsProfile(ProfileDetails profileDetails, List<FilterCondition> filterCondition,
            ResponseDetails responseDetails);

    /**
     * Gets the columns and filter conditions restricting a searchable DB.
     * 
     * @param profileDetails
     *            Profile header
     * @param column
     *            reference of column
     * @param filterCondition
     *            reference of filtercondition
     * @param responseDetails
     *            reference of responseDetails
     */
    void getRestrcitionForSearchableDB(ProfileDetails profileDetails, List<Column> column,
            List<FilterCondition> filterCondition, ResponseDetails responseDetails);

}
