/*
 * Declares the authentication contract: signing a user in by program id and password, changing,
 * expired-changing or repeating a password, and variants that also take an OtherInfo. Every method
 * returns void, so results reach the caller only through the objects passed in or an exception.
 */
package com.fendenor.services.authentication;

import com.fendenor.services.authentication.data.OtherInfo;
import com.fendenor.services.authentication.data.UserCntxt;
import com.fendenor.services.authentication.data.UserRole;
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

/**
 * Interface defining the operations supported by AuthenticationService
 *  
 * This class provides the interface for the following Template services
 * 1. Authentication services
 * 
 */
public interface AuthenticationService {

    /**
     * The caller supplies userRoleLst and responseDetails, so roles and status come back only by
     * filling these arguments.
     */
    public void authenticateUser(final String cltPgmId, final String cltPwd, List<UserRole> userRoleLst, ResponseDetails responseDetails);

    public void changePassword(UserCntxt userCntxt, ResponseDetails responseDetails);

    public void changeExpiredPassword(UserCntxt userCntxt, ResponseDetails responseDetails);

    
    public void repeatPassword(UserCntxt userCntxt, ResponseDetails responseDetails);
    
    /**
     * The password arrives both as cltPwd and as cltPwdEnc.
     */
    public void authenticateUserAndGetDetails(final String cltPgmId, final String cltPwd, final String cltPwdEnc, OtherInfo otherInfo, ResponseDetails responseDetails);

    public void changePasswordAndGetDetails(UserCntxt userCntxt, OtherInfo otherInfo, ResponseDetails responseDetails);

    public void changeExpiredPasswordAndGetDetails(UserCntxt userCntxt, OtherInfo otherInfo, ResponseDetails responseDetails);

    
    public void repeatPasswordAndGetDetails(UserCntxt userCntxt, OtherInfo otherInfo, ResponseDetails responseDetails);
}
