/*
 * View contract for the key list screen: it shows a success message.
 */
package com.calnerix.fieldnet.view.settings.keylist;

import com.calnerix.fieldnet.view.IBaseView;

interface IKeyListView extends IBaseView {

        void success(String mesage);

}
