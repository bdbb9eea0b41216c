package com.talvalio.sovs.view.album
